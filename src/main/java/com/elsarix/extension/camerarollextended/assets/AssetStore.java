/*
 * Caches one Asset per representation-and-URL pair and checks on first lookup that the device
 * knows the URL. Refused URLs are never cached, so a later lookup tries them again. The other
 * helpers decide whether an asset needs copying and name the copy.
 */
package com.elsarix.extension.camerarollextended.assets;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

// Loads read the store from a worker thread, so its calls are synchronized.
public class AssetStore
{
	private Activity							_activity;
	private Map<String, Asset>					_assets			= new HashMap<String, Asset>();

	public AssetStore( Activity activity )
	{
		_activity = activity;
	}

	// The asset kept for the pair, else a new one when the device knows the url, else null.
	public synchronized Asset getAssetByUrl( String url, String representation )
	{
		Asset asset = _assets.get( key( url, representation ) );
		if (asset == null)
		{
			asset = new Asset( url, representation );
			// A content URL must give a row; nativePath comes from its DATA column, or stays null
			// if the provider has no such column.
			if ("content".equals( asset.uri.getScheme() ))
			{
				try (Cursor cursor = _activity.getContentResolver().query( asset.uri, null, null, null, null ))
				{
					if (cursor == null || !cursor.moveToFirst())
					{
						return null;
					}
					int column = cursor.getColumnIndex( MediaStore.MediaColumns.DATA );
					asset.nativePath = column < 0 ? null : cursor.getString( column );
				}
			}
			else if (!"file".equals( asset.uri.getScheme() ) || !new File( asset.uri.getPath() ).exists())
			{
				// Other schemes, and file URLs whose file is missing, are refused.
				return null;
			}
			_assets.put( key( url, representation ), asset );
		}
		return asset;
	}

	public synchronized void cleanupAssetByUrl( String url, String representation )
	{
		_assets.remove( key( url, representation ) );
	}

	public synchronized void cleanupCache()
	{
		_assets.clear();
	}

	private static String key( String url, String representation )
	{
		return representation + " " + url;
	}

	public boolean shouldCopyAssetToApplication( Asset asset )
	{
		return (asset.nativePath == null || asset.nativePath.length() == 0)
				&& !"file".equals( asset.uri.getScheme() );
	}

	/**
	 * A name-based UUID of the URL's bytes gives each URL the same name every time; ".../4.png"
	 * gives "<uuid>.png", while ".../2" gets no extension.
	 */
	public static String filenameForAsset( Asset asset )
	{
		String name = asset.uri.getLastPathSegment();
		int dot = name == null ? -1 : name.lastIndexOf( '.' );
		return UUID.nameUUIDFromBytes( asset.url.getBytes() ) + (dot < 0 ? "" : name.substring( dot ));
	}
}
