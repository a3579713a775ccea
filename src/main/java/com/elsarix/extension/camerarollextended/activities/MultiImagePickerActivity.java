/*
 * Lists every row of the external images table as a multiple-choice list with a Done button as its
 * footer. Done turns the ticked rows back into content URLs and dispatches them as one JSON array,
 * and back sends a cancel. Both paths read the static dispatcher, which must be set first.
 */
package com.elsarix.extension.camerarollextended.activities;

import android.app.ListActivity;
import android.content.ContentUris;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.elsarix.extension.camerarollextended.assets.Asset;
import com.elsarix.extension.camerarollextended.events.CameraRollExtendedEvent;
import com.elsarix.extension.camerarollextended.util.IEventDispatcher;

import java.util.ArrayList;

// Lists the media store's images; Done dispatches the ticked ones, back cancels.
public class MultiImagePickerActivity extends ListActivity
{
	public static IEventDispatcher				dispatcher		= null;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		Button done = new Button( this );
		done.setText( "Done" );
		done.setOnClickListener( view -> done() );
		// The footer is added before the adapter is set, which older Android versions require;
		// with two images it sits at position 2.
		getListView().addFooterView( done );
		getListView().setChoiceMode( ListView.CHOICE_MODE_MULTIPLE );
		// The null projection keeps the _id column that CursorAdapter needs, and getCheckedItemIds
		// returns those _id values.
		setListAdapter( new SimpleCursorAdapter( this, android.R.layout.simple_list_item_multiple_choice,
				getContentResolver().query( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null ),
				new String[] { MediaStore.Images.Media.DISPLAY_NAME }, new int[] { android.R.id.text1 }, 0 ) );
	}

	private void done()
	{
		ArrayList<String> assets = new ArrayList<String>();
		// With nothing ticked, Done still dispatches an empty array, "[]".
		for (long id : getListView().getCheckedItemIds())
		{
			String url = ContentUris.withAppendedId( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id ).toString();
			assets.add( CameraRollExtendedEvent.formatAssetForEvent( new Asset( url, null ) ) );
		}
		dispatcher.dispatchEvent( "camerarollextended:browse:selected", "[" + TextUtils.join( ",", assets ) + "]" );
		finish();
	}

	@Override
	public void onBackPressed()
	{
		dispatcher.dispatchEvent( "camerarollextended:browse:cancelled", "" );
		super.onBackPressed();
	}
}
