/*
 * Base for every exposed function: each call stores the context and arguments in fields, then asks
 * the subclass's value() for a plain result.
 */
package com.elsarix.extension.camerarollextended.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.camerarollextended.CameraRollExtendedContext;
import com.elsarix.extension.camerarollextended.util.FREUtils;

// Runs value() with the call's context and arguments; what the FRE calls throw goes to FREUtils.
public abstract class ExtensionFunction implements FREFunction
{
	protected CameraRollExtendedContext			context;
	protected FREObject[]						args;

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		try
		{
			this.context = (CameraRollExtendedContext) context;
			this.args = args;
			Object value = value();
			// Only Boolean and String results reach AIR; null or any other type comes back as
			// null, which is also what a thrown exception gives.
			return value instanceof Boolean ? FREObject.newObject( (Boolean) value )
					: value instanceof String ? FREObject.newObject( (String) value ) : null;
		}
		catch (Exception e)
		{
			FREUtils.handleException( e );
		}
		return null;
	}

	protected abstract Object value();
}
