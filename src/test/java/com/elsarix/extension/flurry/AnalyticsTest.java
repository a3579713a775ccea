package com.elsarix.extension.flurry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;

@RunWith( RobolectricTestRunner.class )
public class AnalyticsTest
{
	private Analytics							_analytics		= new Analytics( RuntimeEnvironment.getApplication() );

	private static String logged( String tag )
	{
		String messages = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag( tag ))
		{
			messages += item.msg + "; ";
		}
		return messages;
	}

	@Test
	public void eachCallReachesTheAgent()
	{
		_analytics.initialise( "key" );
		_analytics.setAppVersion( "2" );
		_analytics.setLogEnabled( true );
		_analytics.setSessionContinueSeconds( 10 );
		_analytics.setCrashReportingEnabled( false );
		_analytics.setSecureTransportEnabled( true );
		_analytics.startSession();
		_analytics.logEvent( "e", null, true );
		_analytics.endTimedEvent( "e", null );
		_analytics.logError( "E", "oops" );
		_analytics.setLocation( 1.5, -2, 0, 0 );
		_analytics.setAge( 30 );
		_analytics.setUserID( "u" );
		_analytics.endSession();
		assertEquals( "stand-in 1", _analytics.getFlurryAgentVersion() );
		assertEquals( "init []; setVersionName [2]; setLogEnabled [true]; setContinueSessionMillis [10000]; "
				+ "setCaptureUncaughtExceptions [false]; onStartSession []; logEvent [e, null, true]; endTimedEvent [e, null]; "
				+ "onError [E, oops, null]; setLocation [1.5, -2.0]; setAge [30]; setUserId [u]; onEndSession []; ", logged( "FlurryAgent" ) );
	}

	@Test
	public void genderLongSessionsAndPercentSigns()
	{
		_analytics.setGender( "m" );
		_analytics.setGender( "f" );
		_analytics.setGender( "x" );
		_analytics.setSessionContinueSeconds( 3000000 );
		_analytics.logError( "E", "100% %d" );
		assertEquals( "setGender [1]; setGender [0]; setContinueSessionMillis [3000000000]; onError [E, 100% %d, null]; ", logged( "FlurryAgent" ) );
	}
}
