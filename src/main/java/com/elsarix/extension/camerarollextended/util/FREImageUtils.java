/*
 * Copies an Android bitmap into AIR bitmap data, resized to the target's exact width and height,
 * so the aspect ratio is not kept.
 */
package com.elsarix.extension.camerarollextended.util;

import android.graphics.Bitmap;

import com.adobe.fre.FREBitmapData;

import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class FREImageUtils
{
	// Writes ARGB words in little-endian order, row by row at the stride, scaled to fit.
	public static boolean drawBitmapToBitmapData( Bitmap bitmap, FREBitmapData bitmapData )
	{
		if (bitmap == null)
		{
			return false;
		}
		// The finally block releases the data even if scaling or copying throws; a null bitmap has
		// already returned false without locking.
		bitmapData.acquire();
		try
		{
			int width = bitmapData.getWidth();
			int height = bitmapData.getHeight();
			int[] pixels = new int[ width * height ];
			Bitmap.createScaledBitmap( bitmap, width, height, true ).getPixels( pixels, 0, width, 0, 0, width, height );

			IntBuffer bits = bitmapData.getBits().order( ByteOrder.LITTLE_ENDIAN ).asIntBuffer();
			for (int y = 0; y < height; y++)
			{
				// Rows start at multiples of the stride, counted in ints: with a stride of 4, row
				// 1 begins at index 4, and any padding is skipped.
				bits.position( y * bitmapData.getLineStride32() );
				bits.put( pixels, y * width, width );
			}
			bitmapData.invalidateRect( 0, 0, width, height );
		}
		finally
		{
			bitmapData.release();
		}
		return true;
	}
}
