/*
 * Starts the system content picker for images as soon as it is created, turns its answer into one
 * dispatched event and finishes. The static dispatcher must be set before the activity starts,
 * because the result handler reads it.
 */
package com.elsarix.extension.camerarollextended.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elsarix.extension.camerarollextended.assets.Asset;
import com.elsarix.extension.camerarollextended.events.CameraRollExtendedEvent;
import com.elsarix.extension.camerarollextended.util.IEventDispatcher;

// Opens the system's image picker and dispatches what it gives.
public class BrowseForAssetActivity extends Activity
{
	public static IEventDispatcher				dispatcher		= null;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		startActivityForResult( new Intent( Intent.ACTION_GET_CONTENT ).setType( "image/*" ), 1 );
	}

	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		// A non-OK result and an OK result without a Uri both count as a cancel, with an empty
		// message.
		if (resultCode == RESULT_OK && data != null && data.getData() != null)
		{
			Asset asset = new Asset( data.getData().toString(), null );
			dispatcher.dispatchEvent( "camerarollextended:browse:selected", "[" + CameraRollExtendedEvent.formatAssetForEvent( asset ) + "]" );
		}
		else
		{
			dispatcher.dispatchEvent( "camerarollextended:browse:cancelled", "" );
		}
		finish();
	}
}
