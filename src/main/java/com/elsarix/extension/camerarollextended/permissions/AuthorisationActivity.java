/*
 * Hosts only a permission request: Authorisation must set the dispatcher before the activity
 * starts, and the activity finishes after reporting.
 */
package com.elsarix.extension.camerarollextended.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.elsarix.extension.camerarollextended.controller.AuthorisationStatus;
import com.elsarix.extension.camerarollextended.util.IEventDispatcher;

import java.util.Arrays;

// Asks the system for the intent's "permissions" and dispatches the answer.
public class AuthorisationActivity extends Activity
{
	public static IEventDispatcher				dispatcher		= null;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		requestPermissions( getIntent().getStringArrayExtra( "permissions" ), 1 );
	}

	@Override
	public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] results )
	{
		// An empty results array, as when the request is cancelled, counts as denied; the test's
		// single -1 gives the message "denied".
		boolean granted = results.length > 0 && Arrays.stream( results ).allMatch( r -> r == PackageManager.PERMISSION_GRANTED );
		dispatcher.dispatchEvent( "camerarollextended:authorisation:changed", granted ? AuthorisationStatus.AUTHORISED : AuthorisationStatus.DENIED );
		finish();
	}
}
