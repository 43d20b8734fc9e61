// Stand-in for the Taobao TOP SDK's sign-in exception (com.taobao.top.android.auth.d under the
// SDK's obfuscated names), which no registry serves.
package com.taobao.top.android.auth;

public class d extends Exception {

	public d(Throwable cause) {
		super(cause);
	}
}
