package com.elsarix.extension.camerarollextended.functions;

import com.adobe.fre.FREObject;
import com.elsarix.extension.camerarollextended.CameraRollExtendedContext;

public class CleanupCacheForAssetFunction extends ExtensionFunction
{
	@Override
	protected FREObject call( CameraRollExtendedContext context, FREObject[] args )
	{
		context.controller().cleanupCacheForAsset( args[0].getAsString() );
		return null;
	}
}
