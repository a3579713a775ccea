/*
 * Takes an event code such as "camerarollextended:asset:loaded" and its message text.
 */
package com.elsarix.extension.camerarollextended.util;

public interface IEventDispatcher
{
	void dispatchEvent( String code, String message );
}
