package com.lanravo.microlife;

import java.net.ProxySelector;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Makes the HTTP clients the app talks to its server with; they follow the JVM's proxy settings.
 */
public final class HttpClientFactory {

	public static DefaultHttpClient createClient() {
		DefaultHttpClient client = new DefaultHttpClient();
		HttpParams params = client.getParams();
		HttpConnectionParams.setConnectionTimeout(params, 30000);
		HttpConnectionParams.setSoTimeout(params, 30000);
		client.setRoutePlanner(new ProxySelectorRoutePlanner(client
				.getConnectionManager().getSchemeRegistry(), ProxySelector
				.getDefault()));
		return client;
	}

	public static DefaultHttpClient createHttpClient() {
		return createClient();
	}

	public static DefaultHttpClient create() {
		return createClient();
	}

	public static DefaultHttpClient getHttpClient() {
		return createClient();
	}

	public static DefaultHttpClient newHttpClient() {
		return createClient();
	}
}
