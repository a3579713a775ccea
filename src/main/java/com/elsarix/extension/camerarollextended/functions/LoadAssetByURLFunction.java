/*
 * Starts a load for the URL and representation; the result arrives later as an asset event.
 */
package com.elsarix.extension.camerarollextended.functions;

public class LoadAssetByURLFunction extends ExtensionFunction
{
	@Override
	protected Object value()
	{
		return context.controller().loadAssetByURL( args[0].getAsString(), args[1].getAsString() );
	}
}
