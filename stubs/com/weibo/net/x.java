// Stand-in for the Sina Weibo SDK's request parameters (com.weibo.net.x under the SDK's obfuscated
// names), which no registry serves: named values in the order added.
package com.weibo.net;

import java.util.LinkedHashMap;

public class x {
	final LinkedHashMap<String, String> values = new LinkedHashMap<String, String>();

	public void a(String key, String value) {
		values.put(key, value);
	}
}
