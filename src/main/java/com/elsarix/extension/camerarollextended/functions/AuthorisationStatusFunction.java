/*
 * Answers the controller's authorisation status string, such as "authorised" once the permission
 * is granted.
 */
package com.elsarix.extension.camerarollextended.functions;

public class AuthorisationStatusFunction extends ExtensionFunction
{
	@Override
	protected Object value()
	{
		return context.controller().authorisationStatus();
	}
}
