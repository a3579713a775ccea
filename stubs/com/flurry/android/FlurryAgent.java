// Stand-in for Flurry's FlurryAgent, whose servers are out of reach: each call logs what it was handed.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;

public class FlurryAgent
{
	public static final String					TAG				= "FlurryAgent";

	private static void log( String call, Object... args )
	{
		Log.i( TAG, call + " " + Arrays.toString( args ) );
	}

	public static void init( Context context, String apiKey )
	{
		// The key is not written to the log.
		log( "init" );
	}

	public static void setVersionName( String version )
	{
		log( "setVersionName", version );
	}

	public static int getAgentVersion()
	{
		// Always 1 here, unlike Flurry's, which returns the SDK's agent version.
		return 1;
	}

	public static String getReleaseVersion()
	{
		// A fixed string here, whereas Flurry's returns the SDK release in use.
		return "stand-in 1";
	}

	public static void setLogEnabled( boolean enabled )
	{
		log( "setLogEnabled", enabled );
	}

	public static void setContinueSessionMillis( long millis )
	{
		log( "setContinueSessionMillis", millis );
	}

	public static void setCaptureUncaughtExceptions( boolean on )
	{
		log( "setCaptureUncaughtExceptions", on );
	}

	public static void onStartSession( Context context )
	{
		log( "onStartSession" );
	}

	public static void onEndSession( Context context )
	{
		log( "onEndSession" );
	}

	public static void logEvent( String event, Map<String, String> parameters, boolean timed )
	{
		log( "logEvent", event, parameters, timed );
	}

	public static void endTimedEvent( String event, Map<String, String> parameters )
	{
		log( "endTimedEvent", event, parameters );
	}

	public static void onError( String errorId, String message, Throwable exception )
	{
		log( "onError", errorId, message, exception );
	}

	public static void setLocation( float latitude, float longitude )
	{
		log( "setLocation", latitude, longitude );
	}

	public static void setAge( int age )
	{
		log( "setAge", age );
	}

	public static void setUserId( String userId )
	{
		log( "setUserId", userId );
	}

	public static void setGender( byte gender )
	{
		log( "setGender", gender );
	}
}
