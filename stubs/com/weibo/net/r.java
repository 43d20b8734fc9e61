// Stand-in for the Sina Weibo SDK's client (com.weibo.net.r under the SDK's obfuscated names),
// which no registry serves. There is no Weibo here: signing in (a(Context, v)) tells the listener,
// on the main thread, that the user cancelled, unless a test has put the values a completed
// sign-in gives (access_token, expires_in, uid) in signInResult; API requests fail with w.
package com.weibo.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class r {
	// base address of the Weibo API
	public static String a = "https://api.weibo.com/2/";
	public static Bundle signInResult;
	private static r instance;
	private static String appKey;
	private static String appSecret;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String redirectUrl;
	private com.weibo.net.a accessToken;

	// the one client
	public static synchronized r b() {
		if (instance == null) {
			instance = new r();
		}
		return instance;
	}

	// sets the app key and secret
	public static void a(String key, String secret) {
		appKey = key;
		appSecret = secret;
	}

	// the app key
	public static String d() {
		return appKey;
	}

	// sets the sign-in redirect address
	public void a(String url) {
		redirectUrl = url;
	}

	// signs in
	public void a(Context context, final v listener) {
		final Bundle result = signInResult;
		handler.post(new Runnable() {
			public void run() {
				if (result == null) {
					listener.a();
				} else {
					listener.a(result);
				}
			}
		});
	}

	// sets the access token
	public void a(com.weibo.net.a token) {
		accessToken = token;
	}

	// the access token
	public com.weibo.net.a c() {
		return accessToken;
	}

	// an API request
	public String a(String url, x params, String method) {
		throw new w("no Weibo server for " + url);
	}
}
