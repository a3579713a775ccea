/*
 * Clears the context's v flag and answers false; args is never read.
 */
package com.elsarix.extension.camerarollextended.functions;

public class VDKFunction extends ExtensionFunction
{
	@Override
	protected Object value()
	{
		// The developer-key scheme is not part of this code, so every key is refused.
		context.v = false;
		return false;
	}
}
