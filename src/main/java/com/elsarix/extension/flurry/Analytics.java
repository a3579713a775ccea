/*
 * Wraps the Flurry analytics agent for the extension. Each method logs its call through FREUtils,
 * then forwards to a static FlurryAgent method, converting arguments where the types differ. The
 * context given to the constructor is used to initialise the agent and to start and end sessions.
 * Apart from that context, the class holds no state, so any setting made here lives in the agent.
 * setSecureTransportEnabled only logs, so its flag changes nothing on Android.
 */
package com.elsarix.extension.flurry;

import android.content.Context;

import com.elsarix.extension.flurry.util.FREUtils;
import com.flurry.android.FlurryAgent;

import java.util.Map;

public class Analytics
{
    public static final String TAG = Analytics.class.getSimpleName();
    
    
    
    /**
     * Constructor
     */
    public Analytics( Context context )
    {
    	_context = context;
    }
    
    private Context _context = null;
    
    
    
    public void initialise( String apiKey )
    {
    	// The key is written as *** so it never appears in the log.
    	FREUtils.log( TAG, "initialise( *** )" );
    	FlurryAgent.init( _context, apiKey );
    }
    
    
    public void setAppVersion( String version )
    {
    	FREUtils.log( TAG, "setAppVersion( %s )", version );
    	FlurryAgent.setVersionName( version );
    }
	

	public String getFlurryAgentVersion()
	{
		FREUtils.log( TAG, "getFlurryAgentVersion()" );
		// Both agent version values are logged, but only the release version string is returned.
		FREUtils.log( TAG, String.format( "getFlurryAgentVersion(): getAgentVersion() = %d", FlurryAgent.getAgentVersion() ) );
		FREUtils.log( TAG, String.format( "getFlurryAgentVersion(): getReleaseVersion() = %s", FlurryAgent.getReleaseVersion() ) );
		return FlurryAgent.getReleaseVersion();
	}
    
    
    public void setLogEnabled( boolean enabled )
    {
    	FREUtils.log( TAG, "setLogEnabled( %b )", enabled );
    	FlurryAgent.setLogEnabled( enabled );
    }
    

    public void setSessionContinueSeconds( int seconds )
    {
    	FREUtils.log( TAG, "setSessionContinueSeconds( %d )", seconds );
    	// Converts seconds to milliseconds, so 10 becomes 10000. The product is a long, so it
    	// does not wrap.
    	FlurryAgent.setContinueSessionMillis( seconds * 1000L );
    	
    }
    
    
    public void setCrashReportingEnabled( boolean enabled )
    {
    	FREUtils.log( TAG, "setCrashReportingEnabled( %b )", enabled );
    	FlurryAgent.setCaptureUncaughtExceptions( enabled );
    }
    
    
    public void setSecureTransportEnabled( boolean enabled )
    {
    	FREUtils.log( TAG, String.format( "setSecureTransportEnabled( %b )", enabled ) );
    	// not supported in android
    }
    
    
    public void startSession()
    {
    	FREUtils.log( TAG, "startSession()" );
    	FlurryAgent.onStartSession( _context );
    }
    
    
    public void endSession()
    {
    	FREUtils.log( TAG, "endSession()" );
    	FlurryAgent.onEndSession( _context );
    }

	
    public void logEvent( String event, Map<String,String> parameters, boolean timed )
    {
    	FREUtils.log( TAG, String.format( "logEvent( %s, ..., %b )", event, timed ) );
    	// When timed is true, the event stays open until endTimedEvent is called with the same
    	// event name.
    	FlurryAgent.logEvent( event, parameters, timed );
    }
    
    
    public void endTimedEvent( String event, Map<String,String> parameters )
    {
    	FREUtils.log( TAG, String.format( "endTimedEvent( %s, ... )", event ) );
    	FlurryAgent.endTimedEvent( event, parameters );
    }
    
    public void logError( String errorId, String message ) 
    {
    	FREUtils.log( TAG, String.format( "logError( %s, %s )", errorId, message ) );
    	// The cast selects the onError overload that takes a Throwable. With null passed, the
    	// report carries only the id and message.
    	FlurryAgent.onError( errorId, message, (Throwable) null);
    }


    public void setLocation( double latitude, double longitude, double horizontalAccuracy, double verticalAccuracy ) 
    {
        FREUtils.log( TAG, String.format( "setLocation( %f, %f )", latitude, longitude ) );
    	// Only latitude and longitude reach the agent, each narrowed from double to float, which
    	// keeps about seven significant digits.
    	FlurryAgent.setLocation( (float)latitude, (float)longitude );
    }
    
    
	public void setAge( int age )
	{
        FREUtils.log( TAG, String.format( "setAge( %d )", age ) );
        FlurryAgent.setAge( age );
	}
	
	
	public void setUserID( String userID )
	{
        FREUtils.log( TAG, String.format( "setUserID( %s )", userID ) );
		FlurryAgent.setUserId( userID );
	}
	
	
	public void setGender( String gender )
	{
        FREUtils.log( TAG, String.format( "setGender( %s )", gender ) );
		// Only "m" and "f" set a gender, sent as byte 1 and byte 0. Any other value leaves the
		// agent unchanged, and a null gender throws NullPointerException from equals.
		if (gender.equals( "m" ))
			FlurryAgent.setGender( (byte) 1 );
		else if (gender.equals( "f" ))
			FlurryAgent.setGender( (byte) 0 );
	}

    
}
