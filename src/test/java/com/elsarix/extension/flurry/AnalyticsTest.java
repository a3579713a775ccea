/*
 * Calls every Analytics method once and expects exactly one FlurryAgent log line per forwarded
 * call, in call order, with the arguments converted to Flurry's forms.
 */
package com.elsarix.extension.flurry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

@RunWith( RobolectricTestRunner.class )
public class AnalyticsTest
{
	@Test
	public void eachCallReachesTheAgent()
	{
		Analytics analytics = new Analytics( RuntimeEnvironment.getApplication() );
		analytics.initialise( "key" );
		analytics.setAppVersion( "2" );
		analytics.setLogEnabled( true );
		// Seconds become milliseconds: 3000000 gives 3000000000, which is past the int range, so
		// it is logged as a long.
		analytics.setSessionContinueSeconds( 3000000 );
		analytics.setCrashReportingEnabled( false );
		analytics.setSecureTransportEnabled( true );
		analytics.startSession();
		analytics.logEvent( "e", null, true );
		analytics.endTimedEvent( "e", null );
		// The percent signs must arrive unformatted, as "100% %d".
		analytics.logError( "E", "100% %d" );
		analytics.setLocation( 1.5, -2, 0, 0 );
		analytics.setAge( 30 );
		analytics.setUserID( "u" );
		// "m" logs gender 1, "f" logs gender 0, and "x" logs nothing.
		for (String gender : new String[] { "m", "f", "x" })
		{
			analytics.setGender( gender );
		}
		analytics.endSession();
		assertEquals( "stand-in 1", analytics.getFlurryAgentVersion() );
		// setSecureTransportEnabled leaves no line, and init logs no key.
		assertEquals( "init []; setVersionName [2]; setLogEnabled [true]; setContinueSessionMillis [3000000000]; "
				+ "setCaptureUncaughtExceptions [false]; onStartSession []; logEvent [e, null, true]; endTimedEvent [e, null]; "
				+ "onError [E, 100% %d, null]; setLocation [1.5, -2.0]; setAge [30]; setUserId [u]; setGender [1]; setGender [0]; "
				+ "onEndSession []; ", ShadowLog.getLogsForTag( "FlurryAgent" ).stream().map( item -> item.msg + "; " ).collect( Collectors.joining() ) );
	}
}
