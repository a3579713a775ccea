package com.elsarix.extension.camerarollextended.functions;

import com.adobe.fre.FREObject;

public class IsSupportedFunction extends ExtensionFunction
{
	@Override
	protected FREObject value( FREObject[] args )
	{
		return FREObject.newObject( true );
	}
}
