// Stand-in for the Taobao TOP SDK's token reader (com.taobao.top.android.b under the SDK's
// obfuscated names), which no registry serves: a(Bundle) makes the access token from the values of
// the sign-in redirect.
package com.taobao.top.android;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class b {

	public static com.taobao.top.android.auth.a a(Bundle values) {
		Map<String, String> map = new HashMap<String, String>();
		for (String key : values.keySet()) {
			map.put(key, values.getString(key));
		}
		return new com.taobao.top.android.auth.a(map);
	}
}
