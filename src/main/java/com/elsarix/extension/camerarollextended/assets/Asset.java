/*
 * Pairs the URL with its parsed Uri; AssetStore fills nativePath from the media store, and
 * LoadBitmapTask sets bitmap.
 */
package com.elsarix.extension.camerarollextended.assets;

import android.graphics.Bitmap;
import android.net.Uri;

public class Asset
{
	public String								url;
	public String								representation;
	public Uri									uri;
	public String								nativePath;
	public Bitmap								bitmap;

	public Asset( String url, String representation )
	{
		this.url = url;
		this.representation = representation;
		this.uri = Uri.parse( url );
	}
}
