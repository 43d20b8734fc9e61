package com.lanravo.microlife;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * App-wide settings: the tag of the screen in front (named in crash reports; CrashHandler.className
 * is this same field) and the HTTP client.
 */
public class AppConfig {
	public static String className;

	public static DefaultHttpClient newClient() {
		return HttpClientFactory.createClient();
	}
}
