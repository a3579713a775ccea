// Stand-in for the AIR runtime's FREBitmapData: ARGB words in native order.
package com.adobe.fre;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FREBitmapData extends FREObject
{
	private final int							_width;
	private final int							_height;
	private final ByteBuffer					_bits;

	public FREBitmapData( int width, int height )
	{
		super( null );
		_width = width;
		_height = height;
		_bits = ByteBuffer.allocate( width * height * 4 ).order( ByteOrder.LITTLE_ENDIAN );
	}

	public void acquire()
	{
	}

	public void release()
	{
	}

	public int getWidth()
	{
		return _width;
	}

	public int getHeight()
	{
		return _height;
	}

	/**
	 * Equals the width here, whereas AIR's stride may exceed the row width.
	 */
	public int getLineStride32()
	{
		return _width;
	}

	public ByteBuffer getBits()
	{
		return _bits;
	}

	public void invalidateRect( int x, int y, int width, int height )
	{
	}
}
