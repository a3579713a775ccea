/*
 * Builds the version string "1.1.2" from fixed parts and prints it.
 */
package air.com.cook1cook.app;

public class GetVersionCode {
	
	
	public static void main(String[] args) {

		String buildnumber ="2";
		String minorversion ="1.1";
		String version = minorversion+"."+buildnumber;

		System.out.println(version);
	}
}
