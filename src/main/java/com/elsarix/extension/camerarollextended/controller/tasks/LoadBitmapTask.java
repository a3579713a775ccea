/*
 * Looks the asset up through the controller's AssetStore, decodes the whole image through the
 * content resolver and shrinks thumbnails. It stores the bitmap on the cached Asset, so later
 * calls can draw it.
 */
package com.elsarix.extension.camerarollextended.controller.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.elsarix.extension.camerarollextended.assets.Asset;
import com.elsarix.extension.camerarollextended.controller.CameraRollExtendedController;
import com.elsarix.extension.camerarollextended.events.CameraRollExtendedEvent;
import com.elsarix.extension.camerarollextended.util.FREUtils;

import java.io.InputStream;

// Decodes off the main thread, then dispatches the loaded or error event on it.
public class LoadBitmapTask extends AsyncTask<Void, Void, Asset>
{
	private CameraRollExtendedController		_controller;
	private String								_url;
	private String								_representation;

	public LoadBitmapTask( CameraRollExtendedController controller, String url, String representation )
	{
		_controller = controller;
		_url = url;
		_representation = representation;
	}

	@Override
	protected Asset doInBackground( Void... params )
	{
		// A URL the store refuses ends here and becomes an error event that carries the URL.
		Asset asset = _controller.assetStore.getAssetByUrl( _url, _representation );
		if (asset == null)
		{
			return null;
		}
		try (InputStream in = _controller.getContentResolver().openInputStream( asset.uri ))
		{
			Bitmap bitmap = BitmapFactory.decodeStream( in );
			if (bitmap != null && "thumbnail".equals( _representation ))
			{
				// The longest side is capped at 256 and never enlarged: 600 x 300 gives a scale of
				// 256/600, so 256 x 128, while 200 x 100 keeps a scale of 1.
				float scale = Math.min( 1f, 256f / Math.max( bitmap.getWidth(), bitmap.getHeight() ) );
				bitmap = Bitmap.createScaledBitmap( bitmap, Math.round( bitmap.getWidth() * scale ), Math.round( bitmap.getHeight() * scale ), true );
			}
			asset.bitmap = bitmap;
		}
		catch (Exception e)
		{
			// A failed open or decode is only logged; the null check below then turns the missing
			// bitmap into the error event.
			FREUtils.handleException( e );
		}
		return asset.bitmap == null ? null : asset;
	}

	@Override
	protected void onPostExecute( Asset asset )
	{
		_controller.dispatcher.dispatchEvent(
				asset == null ? "camerarollextended:asset:error" : "camerarollextended:asset:loaded",
				asset == null ? _url : CameraRollExtendedEvent.formatAssetForEvent( asset )
		);
	}
}
