// Stand-in for the Sina Weibo SDK's exception (com.weibo.net.w under the SDK's obfuscated names),
// which no registry serves.
package com.weibo.net;

public class w extends RuntimeException {

	public w(String message) {
		super(message);
	}

	public w(Throwable cause) {
		super(cause);
	}
}
