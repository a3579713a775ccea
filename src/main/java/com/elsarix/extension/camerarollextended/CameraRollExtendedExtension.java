/*
 * Gives AIR a fresh CameraRollExtendedContext on every createContext call, whatever the type
 * string; initialize and dispose do nothing.
 */
package com.elsarix.extension.camerarollextended;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

// The initializer that AIR's extension descriptor names.
public class CameraRollExtendedExtension implements FREExtension
{
	@Override
	public void initialize()
	{
	}

	@Override
	public FREContext createContext( String contextType )
	{
		return new CameraRollExtendedContext();
	}

	@Override
	public void dispose()
	{
	}
}
