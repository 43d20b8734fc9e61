// Stand-in for the Getui push SDK's paths and hosts (the SDK's own code, which the tree lacks). There is no
// push server: the socket host names none.
package sdk.push.config;

public final class SdkConfig {
	public static String imageCacheDir = "/sdcard/libs/images/";
	public static String defaultSocketHost = "socket://push.standin.example";
}
