/*
 * Passes only the URL to the controller and always gives AIR null.
 */
package com.elsarix.extension.camerarollextended.functions;

public class CleanupCacheForAssetFunction extends ExtensionFunction
{
	@Override
	protected Object value()
	{
		context.controller().cleanupCacheForAsset( args[0].getAsString() );
		return null;
	}
}
