/*
 * Answers the controller's path for URL and representation; an unknown media id gives an empty
 * string.
 */
package com.elsarix.extension.camerarollextended.functions;

public class GetFileForAssetFunction extends ExtensionFunction
{
	@Override
	protected Object value()
	{
		return context.controller().getFileForAsset( args[0].getAsString(), args[1].getAsString() );
	}
}
