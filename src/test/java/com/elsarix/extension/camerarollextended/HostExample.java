package com.elsarix.extension.camerarollextended;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

// Does AIR's part: loads the image that -Dimage names and prints what the functions give.
@RunWith( RobolectricTestRunner.class )
@GraphicsMode( GraphicsMode.Mode.NATIVE )
public class HostExample
{
	public static FREObject call( FREContext context, String name, FREObject... args )
	{
		return context.getFunctions().get( name ).call( context, args );
	}

	// Runs the main thread until the context holds count events; gives the last.
	public static String[] awaitEvent( FREContext context, int count ) throws InterruptedException
	{
		for (int i = 0; i < 1000 && context.getStatusEvents().size() < count; i++)
		{
			Thread.sleep( 10 );
			shadowOf( Looper.getMainLooper() ).idle();
		}
		return context.getStatusEvents().get( count - 1 );
	}

	@Test
	public void run() throws Exception
	{
		FREExtension extension = new CameraRollExtendedExtension();
		extension.initialize();
		FREContext context = extension.createContext( "" );
		context.setActivity( Robolectric.buildActivity( Activity.class ).setup().get() );
		System.out.println( "version: " + call( context, "version" ).getAsString() );
		System.out.println( "isSupported: " + call( context, "isSupported" ).getAsBool() );
		System.out.println( "authorisationStatus: " + call( context, "authorisationStatus" ).getAsString() );

		FREObject url = FREObject.newObject( Uri.fromFile( new File( System.getProperty( "image" ) ).getAbsoluteFile() ).toString() );
		FREObject original = FREObject.newObject( "original" );
		call( context, "loadAssetByURL", url, original );
		String[] event = awaitEvent( context, 1 );
		System.out.println( event[0] + " " + event[1] );
		if (event[0].endsWith( "loaded" ))
		{
			JSONObject asset = new JSONObject( event[1] );
			FREBitmapData bitmapData = new FREBitmapData( asset.getInt( "width" ), asset.getInt( "height" ) );
			System.out.println( "getAssetBitmapData: " + call( context, "getAssetBitmapData", url, bitmapData, original ).getAsBool() );
		}
		System.out.println( "getNativePathForAsset: " + call( context, "getNativePathForAsset", url, original ).getAsString() );
		extension.dispose();
	}
}
