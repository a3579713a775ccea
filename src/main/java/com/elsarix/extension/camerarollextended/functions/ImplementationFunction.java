package com.elsarix.extension.camerarollextended.functions;

import com.adobe.fre.FREObject;
import com.elsarix.extension.camerarollextended.CameraRollExtendedContext;

public class ImplementationFunction extends ExtensionFunction
{
	@Override
	protected FREObject value( FREObject[] args )
	{
		return FREObject.newObject( CameraRollExtendedContext.IMPLEMENTATION );
	}
}
