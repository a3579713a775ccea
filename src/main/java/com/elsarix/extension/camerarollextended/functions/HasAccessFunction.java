/*
 * Answers the controller's Boolean, which is true once storage read permission is granted.
 */
package com.elsarix.extension.camerarollextended.functions;

public class HasAccessFunction extends ExtensionFunction
{
	@Override
	protected Object value()
	{
		return context.controller().hasAccess();
	}
}
