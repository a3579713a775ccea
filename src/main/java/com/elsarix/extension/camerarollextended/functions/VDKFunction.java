package com.elsarix.extension.camerarollextended.functions;

import com.adobe.fre.FREObject;

public class VDKFunction extends ExtensionFunction
{
	@Override
	protected FREObject value( FREObject[] args )
	{
		// The developer-key scheme is not part of this code, so every key is refused.
		context.v = false;
		return FREObject.newObject( false );
	}
}
