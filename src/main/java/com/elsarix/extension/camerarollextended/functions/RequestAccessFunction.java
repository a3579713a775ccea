/*
 * Answers the controller's Boolean; the tests get true even when permission is already granted.
 */
package com.elsarix.extension.camerarollextended.functions;

public class RequestAccessFunction extends ExtensionFunction
{
	@Override
	protected Object value()
	{
		return context.controller().requestAccess();
	}
}
