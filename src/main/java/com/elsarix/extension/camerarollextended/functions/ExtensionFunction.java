package com.elsarix.extension.camerarollextended.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.camerarollextended.CameraRollExtendedContext;
import com.elsarix.extension.camerarollextended.util.FREUtils;

// Keeps the calling context for value(), and hands what the FRE calls throw to FREUtils.
public abstract class ExtensionFunction implements FREFunction
{
	protected CameraRollExtendedContext			context			= null;

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		try
		{
			this.context = (CameraRollExtendedContext) context;
			return value( args );
		}
		catch (Exception e)
		{
			FREUtils.handleException( e );
		}
		return null;
	}

	protected abstract FREObject value( FREObject[] args );
}
