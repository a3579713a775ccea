package com.elsarix.extension.camerarollextended.assets;

import android.graphics.Bitmap;
import android.net.Uri;

public class Asset
{
	public String								url				= null;
	public String								representation	= null;
	public Uri									uri				= null;
	public String								nativePath		= null;
	public Bitmap								bitmap			= null;

	public Asset( String url, String representation )
	{
		this.url = url;
		this.representation = representation;
		this.uri = Uri.parse( url );
	}
}
