/*
 * Builds the JSON message that loaded and selected events carry. The picker activities pass assets
 * with no bitmap, so their entries have no width or height, and the keys come in HashMap order.
 */
package com.elsarix.extension.camerarollextended.events;

import com.elsarix.extension.camerarollextended.assets.Asset;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class CameraRollExtendedEvent
{
	// url, representation and, once loaded, the bitmap's width and height, as JSON.
	public static String formatAssetForEvent( Asset asset )
	{
		Map<String, Object> values = new HashMap<String, Object>();
		values.put( "url", asset.url );
		values.put( "representation", asset.representation );
		if (asset.bitmap != null)
		{
			values.put( "width", asset.bitmap.getWidth() );
			values.put( "height", asset.bitmap.getHeight() );
		}
		return new JSONObject( values ).toString();
	}
}
