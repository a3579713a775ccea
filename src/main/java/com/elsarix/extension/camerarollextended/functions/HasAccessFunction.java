package com.elsarix.extension.camerarollextended.functions;

import com.adobe.fre.FREObject;

public class HasAccessFunction extends ExtensionFunction
{
	@Override
	protected FREObject value( FREObject[] args )
	{
		return FREObject.newObject( context.controller().hasAccess() );
	}
}
