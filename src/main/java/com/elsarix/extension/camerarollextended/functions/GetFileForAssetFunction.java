package com.elsarix.extension.camerarollextended.functions;

import com.adobe.fre.FREObject;

public class GetFileForAssetFunction extends ExtensionFunction
{
	@Override
	protected FREObject value( FREObject[] args )
	{
		return FREObject.newObject( context.controller().getFileForAsset( args[0].getAsString(), args[1].getAsString() ) );
	}
}
