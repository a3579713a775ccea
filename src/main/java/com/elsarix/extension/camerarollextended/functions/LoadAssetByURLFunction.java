package com.elsarix.extension.camerarollextended.functions;

import com.adobe.fre.FREObject;

public class LoadAssetByURLFunction extends ExtensionFunction
{
	@Override
	protected FREObject value( FREObject[] args )
	{
		return FREObject.newObject( context.controller().loadAssetByURL( args[0].getAsString(), args[1].getAsString() ) );
	}
}
