// Stand-in for the Adobe AIR runtime's FREExtension: the class the extension descriptor names as
// initializer. The runtime calls initialize(), then createContext() for each context ActionScript asks for.
package com.adobe.fre;

public interface FREExtension
{
	void initialize();

	FREContext createContext( String contextType );

	void dispose();
}
