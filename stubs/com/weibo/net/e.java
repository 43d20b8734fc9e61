// Stand-in for the Sina Weibo SDK's sign-in dialog error (com.weibo.net.e under the SDK's
// obfuscated names), which no registry serves.
package com.weibo.net;

public class e extends Exception {

	public e(String message) {
		super(message);
	}
}
