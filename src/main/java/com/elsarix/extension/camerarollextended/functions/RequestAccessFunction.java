package com.elsarix.extension.camerarollextended.functions;

import com.adobe.fre.FREObject;

public class RequestAccessFunction extends ExtensionFunction
{
	@Override
	protected FREObject value( FREObject[] args )
	{
		return FREObject.newObject( context.controller().requestAccess() );
	}
}
