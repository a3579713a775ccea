/*
 * The arguments are the URL, the FREBitmapData to draw into, and the representation; the answer is
 * false once the cache is cleared.
 */
package com.elsarix.extension.camerarollextended.functions;

import com.adobe.fre.FREBitmapData;

public class GetAssetBitmapDataFunction extends ExtensionFunction
{
	@Override
	protected Object value()
	{
		return context.controller().getAssetBitmapData(
				args[0].getAsString(), (FREBitmapData) args[1], args[2].getAsString() );
	}
}
