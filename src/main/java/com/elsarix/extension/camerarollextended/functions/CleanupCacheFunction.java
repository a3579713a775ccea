package com.elsarix.extension.camerarollextended.functions;

import com.adobe.fre.FREObject;
import com.elsarix.extension.camerarollextended.CameraRollExtendedContext;

public class CleanupCacheFunction extends ExtensionFunction
{
	@Override
	protected FREObject call( CameraRollExtendedContext context, FREObject[] args )
	{
		context.controller().cleanupCache();
		return null;
	}
}
