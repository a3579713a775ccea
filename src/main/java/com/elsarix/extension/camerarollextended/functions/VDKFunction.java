package com.elsarix.extension.camerarollextended.functions;

import com.adobe.fre.FREObject;
import com.elsarix.extension.camerarollextended.CameraRollExtendedContext;

public class VDKFunction extends ExtensionFunction
{
	@Override
	protected FREObject call( CameraRollExtendedContext context, FREObject[] args )
	{
		// The developer-key scheme is not part of this code, so every key is refused.
		context.v = false;
		return FREObject.newObject( false );
	}
}
