package com.elsarix.extension.camerarollextended.functions;

import com.adobe.fre.FREObject;

public class CleanupCacheForAssetFunction extends ExtensionFunction
{
	@Override
	protected FREObject value( FREObject[] args )
	{
		context.controller().cleanupCacheForAsset( args[0].getAsString() );
		return null;
	}
}
