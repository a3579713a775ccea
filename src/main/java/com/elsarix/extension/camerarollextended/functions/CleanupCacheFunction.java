/*
 * Forwards to the controller's cleanupCache and gives AIR null.
 */
package com.elsarix.extension.camerarollextended.functions;

public class CleanupCacheFunction extends ExtensionFunction
{
	@Override
	protected Object value()
	{
		context.controller().cleanupCache();
		return null;
	}
}
