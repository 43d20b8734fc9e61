// Stand-in for the Taobao TOP SDK's access token (com.taobao.top.android.auth.a under the SDK's
// obfuscated names), which no registry serves: the values the sign-in redirect carried, and
// a(Date) the time it was granted.
package com.taobao.top.android.auth;

import java.util.Date;
import java.util.Map;

public class a {
	private final Map<String, String> values;
	private Date start;

	public a(Map<String, String> values) {
		this.values = values;
	}

	public void a(Date start) {
		this.start = start;
	}
}
