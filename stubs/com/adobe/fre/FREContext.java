// Stand-in for the AIR runtime's FREContext; the host hands it the Activity and reads its events.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class FREContext
{
	private Activity							_activity		= null;
	private final List<String[]>				_statusEvents	= Collections.synchronizedList( new ArrayList<String[]>() );

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity()
	{
		return _activity;
	}

	public void setActivity( Activity activity )
	{
		_activity = activity;
	}

	/**
	 * Only records the pair, whereas AIR's version sends a StatusEvent to ActionScript.
	 */
	public void dispatchStatusEventAsync( String code, String level )
	{
		_statusEvents.add( new String[] { code, level } );
	}

	public List<String[]> getStatusEvents()
	{
		return _statusEvents;
	}
}
