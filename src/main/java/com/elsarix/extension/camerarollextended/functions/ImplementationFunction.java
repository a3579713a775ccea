/*
 * Answers the context's IMPLEMENTATION constant, which the tests read as "Android".
 */
package com.elsarix.extension.camerarollextended.functions;

import com.elsarix.extension.camerarollextended.CameraRollExtendedContext;

public class ImplementationFunction extends ExtensionFunction
{
	@Override
	protected Object value()
	{
		return CameraRollExtendedContext.IMPLEMENTATION;
	}
}
