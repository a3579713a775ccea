// Stand-in for the Adobe AIR runtime's FREBitmapData: an ActionScript BitmapData's pixels as 32-bit
// ARGB words in native order, readable and writable only between acquire() and release().
package com.adobe.fre;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FREBitmapData extends FREObject
{
	private final int							_width;
	private final int							_height;
	private final ByteBuffer					_bits;
	private boolean								_acquired		= false;

	public FREBitmapData( int width, int height )
	{
		super( null );
		_width = width;
		_height = height;
		_bits = ByteBuffer.allocate( width * height * 4 ).order( ByteOrder.LITTLE_ENDIAN );
	}

	public void acquire()
	{
		_acquired = true;
	}

	public void release()
	{
		_acquired = false;
	}

	public int getWidth()
	{
		return _width;
	}

	public int getHeight()
	{
		return _height;
	}

	public int getLineStride32()
	{
		return _width;
	}

	public ByteBuffer getBits()
	{
		if (!_acquired)
		{
			throw new IllegalStateException( "getBits() before acquire()" );
		}
		return _bits.duplicate().order( ByteOrder.LITTLE_ENDIAN );
	}

	public void invalidateRect( int x, int y, int width, int height )
	{
		// Nothing is drawn on screen here, so there is nothing to redraw.
	}
}
