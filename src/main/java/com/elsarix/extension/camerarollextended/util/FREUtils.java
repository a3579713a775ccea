/*
 * Writes debug lines and logs caught exceptions with their stack trace under the tag FREUtils;
 * handleException never rethrows.
 */
package com.elsarix.extension.camerarollextended.util;

import android.util.Log;

public class FREUtils
{
	// Formats only when given arguments, so formatted text is logged as it stands.
	public static void log( String tag, String format, Object... args )
	{
		Log.d( tag, args.length == 0 ? format : String.format( format, args ) );
	}

	public static void handleException( Exception e )
	{
		Log.e( "FREUtils", String.valueOf( e ), e );
	}
}
