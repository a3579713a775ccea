// Stand-in for the AIR runtime's FREObject.
package com.adobe.fre;

public class FREObject
{
	private final Object						_value;

	protected FREObject( Object value )
	{
		_value = value;
	}

	public static FREObject newObject( boolean value )
	{
		return new FREObject( value );
	}

	public static FREObject newObject( String value )
	{
		return new FREObject( value );
	}

	/**
	 * Wrong types throw ClassCastException here, not AIR's FRETypeMismatchException.
	 */
	public boolean getAsBool()
	{
		return (Boolean) _value;
	}

	public String getAsString()
	{
		return (String) _value;
	}

	@Override
	public String toString()
	{
		return String.valueOf( _value );
	}
}
