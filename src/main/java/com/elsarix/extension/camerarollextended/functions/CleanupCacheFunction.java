package com.elsarix.extension.camerarollextended.functions;

import com.adobe.fre.FREObject;

public class CleanupCacheFunction extends ExtensionFunction
{
	@Override
	protected FREObject value( FREObject[] args )
	{
		context.controller().cleanupCache();
		return null;
	}
}
