// Stand-in for the Adobe AIR runtime's FREFunction: one native function callable from ActionScript.
package com.adobe.fre;

public interface FREFunction
{
	FREObject call( FREContext context, FREObject[] args );
}
