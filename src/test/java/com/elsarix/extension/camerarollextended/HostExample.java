/*
 * Plays the AIR side off the device: it turns plain arguments into FREObjects, calls the context's
 * functions by name, and polls the context's recorded status events. Its own test prints a few
 * constant answers, loads one image, draws it at the reported size and prints its native path.
 */
package com.elsarix.extension.camerarollextended;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import com.adobe.fre.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

// Does AIR's part: loads the image that -Dimage names and prints what the functions give.
@RunWith( RobolectricTestRunner.class )
@GraphicsMode( GraphicsMode.Mode.NATIVE )
public class HostExample
{
	// Calls a function by its ActionScript name, as AIR does.
	public static String call( FREContext context, String name, Object... args )
	{
		FREObject[] objects = new FREObject[ args.length ];
		for (int i = 0; i < args.length; i++)
		{
			// Strings and Booleans are wrapped; anything else, such as an FREBitmapData, must
			// already be an FREObject, or the cast throws.
			objects[i] = args[i] instanceof String ? FREObject.newObject( (String) args[i] )
					: args[i] instanceof Boolean ? FREObject.newObject( (Boolean) args[i] ) : (FREObject) args[i];
		}
		// An unknown name throws a NullPointerException; a null answer prints as "null".
		return String.valueOf( context.getFunctions().get( name ).call( context, objects ) );
	}

	public static String[] awaitEvent( FREContext context, int count ) throws InterruptedException
	{
		// Waits at most about 10 seconds, 1000 rounds of 10 ms, idling the main looper each round
		// so that onPostExecute can dispatch.
		for (int i = 0; i < 1000 && context.getStatusEvents().size() < count; i++)
		{
			Thread.sleep( 10 );
			shadowOf( Looper.getMainLooper() ).idle();
		}
		// If fewer than count events have arrived, this get throws IndexOutOfBoundsException.
		return context.getStatusEvents().get( count - 1 );
	}

	@Test
	public void run() throws Exception
	{
		FREExtension extension = new CameraRollExtendedExtension();
		extension.initialize();
		FREContext context = extension.createContext( "" );
		context.setActivity( Robolectric.buildActivity( Activity.class ).setup().get() );
		for (String name : new String[] { "version", "isSupported", "authorisationStatus" })
		{
			System.out.println( name + ": " + call( context, name ) );
		}
		// Requires -Dimage; without it, new File( null ) throws.
		String url = Uri.fromFile( new File( System.getProperty( "image" ) ).getAbsoluteFile() ).toString();
		call( context, "loadAssetByURL", url, "original" );
		String[] event = awaitEvent( context, 1 );
		System.out.println( event[0] + " " + event[1] );
		if (event[0].endsWith( "loaded" ))
		{
			JSONObject asset = new JSONObject( event[1] );
			// The bitmap data takes the size the loaded event reported, so drawing copies the
			// image without resizing it.
			FREObject bitmapData = new FREBitmapData( asset.getInt( "width" ), asset.getInt( "height" ) );
			System.out.println( "getAssetBitmapData: " + call( context, "getAssetBitmapData", url, bitmapData, "original" ) );
		}
		System.out.println( "getNativePathForAsset: " + call( context, "getNativePathForAsset", url, "original" ) );
		extension.dispose();
	}
}
