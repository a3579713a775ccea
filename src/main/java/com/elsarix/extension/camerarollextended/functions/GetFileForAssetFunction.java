package com.elsarix.extension.camerarollextended.functions;

import com.adobe.fre.FREObject;
import com.elsarix.extension.camerarollextended.CameraRollExtendedContext;

public class GetFileForAssetFunction extends ExtensionFunction
{
	@Override
	protected FREObject call( CameraRollExtendedContext context, FREObject[] args )
	{
		return FREObject.newObject( context.controller().getFileForAsset( args[0].getAsString(), args[1].getAsString() ) );
	}
}
