/*
 * Answers the asset's native path; for a file URL the tests get that file's own path.
 */
package com.elsarix.extension.camerarollextended.functions;

public class GetNativePathForAssetFunction extends ExtensionFunction
{
	@Override
	protected Object value()
	{
		return context.controller().getNativePathForAsset( args[0].getAsString(), args[1].getAsString() );
	}
}
