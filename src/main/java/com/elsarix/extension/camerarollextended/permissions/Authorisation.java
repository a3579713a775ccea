package com.elsarix.extension.camerarollextended.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.elsarix.extension.camerarollextended.util.IEventDispatcher;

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
		for (String permission : permissions)
		{
			if (_activity.checkSelfPermission( permission ) != PackageManager.PERMISSION_GRANTED)
			{
				return false;
			}
		}
		return true;
	}

	public boolean shouldExplainPermissions( String[] permissions )
	{
		for (String permission : permissions)
		{
			if (_activity.shouldShowRequestPermissionRationale( permission ))
			{
				return true;
			}
		}
		return false;
	}

	// AuthorisationActivity asks the system and dispatches the answer.
	public boolean requestPermissions( String[] permissions )
	{
		AuthorisationActivity.dispatcher = _dispatcher;
		Intent intent = new Intent( _activity.getApplicationContext(), AuthorisationActivity.class );
		intent.putExtra( "permissions", permissions );
		_activity.startActivity( intent );
		return true;
	}
}
