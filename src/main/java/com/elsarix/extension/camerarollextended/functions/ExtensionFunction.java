package com.elsarix.extension.camerarollextended.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.camerarollextended.CameraRollExtendedContext;
import com.elsarix.extension.camerarollextended.util.FREUtils;

/**
 * Hands each call the extension's context, and what the FRE calls throw to FREUtils.
 */
public abstract class ExtensionFunction implements FREFunction
{
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		try
		{
			return call( (CameraRollExtendedContext) context, args );
		}
		catch (Exception e)
		{
			FREUtils.handleException( e );
		}
		return null;
	}

	protected abstract FREObject call( CameraRollExtendedContext context, FREObject[] args );
}
