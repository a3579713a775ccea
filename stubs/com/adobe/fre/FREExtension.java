// Stand-in for the AIR runtime's FREExtension, which the extension's initializer implements.
package com.adobe.fre;

public interface FREExtension
{
	void initialize();

	FREContext createContext( String contextType );

	void dispose();
}
