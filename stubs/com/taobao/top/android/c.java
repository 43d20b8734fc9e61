// Stand-in for the Taobao TOP SDK's client (com.taobao.top.android.c under the SDK's obfuscated
// names), which no registry serves: a(appKey) the client of an app key, b() its sign-in redirect
// address (OAuth's out-of-band one), a(token) keeps the token of the last sign-in.
package com.taobao.top.android;

import java.util.HashMap;
import java.util.Map;

public class c {
	private static final Map<String, c> clients = new HashMap<String, c>();
	private final String appKey;
	private com.taobao.top.android.auth.a token;

	private c(String appKey) {
		this.appKey = appKey;
	}

	public static synchronized c a(String appKey) {
		c client = clients.get(appKey);
		if (client == null) {
			client = new c(appKey);
			clients.put(appKey, client);
		}
		return client;
	}

	public String b() {
		return "urn:ietf:wg:oauth:2.0:oob";
	}

	public void a(com.taobao.top.android.auth.a token) {
		this.token = token;
	}
}
