package com.elsarix.extension.camerarollextended.functions;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREObject;

public class GetAssetBitmapDataFunction extends ExtensionFunction
{
	@Override
	protected FREObject value( FREObject[] args )
	{
		return FREObject.newObject( context.controller().getAssetBitmapData(
				args[0].getAsString(), (FREBitmapData) args[1], args[2].getAsString() ) );
	}
}
