package com.elsarix.extension.camerarollextended.functions;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREObject;
import com.elsarix.extension.camerarollextended.CameraRollExtendedContext;

public class GetAssetBitmapDataFunction extends ExtensionFunction
{
	@Override
	protected FREObject call( CameraRollExtendedContext context, FREObject[] args )
	{
		return FREObject.newObject( context.controller().getAssetBitmapData(
				args[0].getAsString(), (FREBitmapData) args[1], args[2].getAsString() ) );
	}
}
