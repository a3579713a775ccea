package com.elsarix.extension.camerarollextended.activities;

import android.app.ListActivity;
import android.content.ContentUris;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.elsarix.extension.camerarollextended.assets.Asset;
import com.elsarix.extension.camerarollextended.events.CameraRollExtendedEvent;
import com.elsarix.extension.camerarollextended.util.IEventDispatcher;

import java.util.ArrayList;

// Lists the media store's images; Done dispatches the ticked ones, back cancels.
public class MultiImagePickerActivity extends ListActivity
{
	public static IEventDispatcher				dispatcher		= null;

	private ArrayList<String>					_urls			= new ArrayList<String>();

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		ArrayList<String> names = new ArrayList<String>();
		String[] columns = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME };
		try (Cursor cursor = getContentResolver().query( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null ))
		{
			while (cursor != null && cursor.moveToNext())
			{
				_urls.add( ContentUris.withAppendedId( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong( 0 ) ).toString() );
				names.add( cursor.getString( 1 ) );
			}
		}

		Button done = new Button( this );
		done.setText( "Done" );
		done.setOnClickListener( view -> done() );
		getListView().addFooterView( done );
		getListView().setChoiceMode( ListView.CHOICE_MODE_MULTIPLE );
		setListAdapter( new ArrayAdapter<String>( this, android.R.layout.simple_list_item_multiple_choice, names ) );
	}

	private void done()
	{
		ArrayList<String> assets = new ArrayList<String>();
		for (int i = 0; i < _urls.size(); i++)
		{
			if (getListView().isItemChecked( i ))
			{
				assets.add( CameraRollExtendedEvent.formatAssetForEvent( new Asset( _urls.get( i ), null ) ) );
			}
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
