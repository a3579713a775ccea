/*
 * Checks and requests runtime permissions for the given activity. A request hands the dispatcher
 * to AuthorisationActivity, whose result arrives later as an event.
 */
package com.elsarix.extension.camerarollextended.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.elsarix.extension.camerarollextended.util.IEventDispatcher;

import java.util.Arrays;

public class Authorisation
{
	private Activity							_activity;
	private IEventDispatcher					_dispatcher;

	public Authorisation( Activity activity, IEventDispatcher dispatcher )
	{
		_activity = activity;
		_dispatcher = dispatcher;
	}

	public boolean hasPermissions( String[] permissions )
	{
		// True for an empty array, since allMatch holds when there is nothing to test.
		return Arrays.stream( permissions ).allMatch( p -> _activity.checkSelfPermission( p ) == PackageManager.PERMISSION_GRANTED );
	}

	public boolean shouldExplainPermissions( String[] permissions )
	{
		// False for an empty array; one permission that needs an explanation is enough.
		return Arrays.stream( permissions ).anyMatch( _activity::shouldShowRequestPermissionRationale );
	}

	public boolean requestPermissions( String[] permissions )
	{
		// Set before the start so the new activity can report; the returned true only means that
		// the request was started.
		AuthorisationActivity.dispatcher = _dispatcher;
		Intent intent = new Intent( _activity.getApplicationContext(), AuthorisationActivity.class );
		intent.putExtra( "permissions", permissions );
		_activity.startActivity( intent );
		return true;
	}
}
