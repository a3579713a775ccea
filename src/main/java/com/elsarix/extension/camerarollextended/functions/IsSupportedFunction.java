/*
 * Always answers true; no device or version check is made.
 */
package com.elsarix.extension.camerarollextended.functions;

public class IsSupportedFunction extends ExtensionFunction
{
	@Override
	protected Object value()
	{
		return true;
	}
}
