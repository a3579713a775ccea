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

	private static String agentLog()
	{
		String messages = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag( "FlurryAgent" ))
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
		_analytics.setCrashReportingEnabled( false );
		_analytics.setSecureTransportEnabled( true );
		_analytics.startSession();
		_analytics.logEvent( "e", null, true );
		_analytics.endTimedEvent( "e", null );
		_analytics.setLocation( 1.5, -2, 0, 0 );
		_analytics.setAge( 30 );
		_analytics.setUserID( "u" );
		_analytics.endSession();
		assertEquals( "stand-in 1", _analytics.getFlurryAgentVersion() );
		assertEquals( "init []; setVersionName [2]; setLogEnabled [true]; setCaptureUncaughtExceptions [false]; onStartSession []; "
				+ "logEvent [e, null, true]; endTimedEvent [e, null]; setLocation [1.5, -2.0]; setAge [30]; setUserId [u]; onEndSession []; ", agentLog() );
	}

	@Test
	public void genderLongSessionsAndPercentSigns()
	{
		_analytics.setGender( "m" );
		_analytics.setGender( "f" );
		_analytics.setGender( "x" );
		_analytics.setSessionContinueSeconds( 3000000 );
		_analytics.logError( "E", "100% %d" );
		assertEquals( "setGender [1]; setGender [0]; setContinueSessionMillis [3000000000]; onError [E, 100% %d, null]; ", agentLog() );
	}
}
