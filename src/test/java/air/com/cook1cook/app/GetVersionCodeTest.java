/*
 * Captures standard output while GetVersionCode.main runs with null arguments, restores it, and
 * expects the trimmed text "1.1.2".
 */
package air.com.cook1cook.app;

import org.junit.Test;

import java.io.*;

import static org.junit.Assert.assertEquals;

public class GetVersionCodeTest
{
	@Test
	public void printsMinorThenBuild()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut( new PrintStream( printed ) );
		GetVersionCode.main( null );
		System.setOut( out );
		assertEquals( "1.1.2", printed.toString().trim() );
	}
}
