// Stand-in for the Taobao TOP SDK's sign-in error (com.taobao.top.android.auth.c under the SDK's
// obfuscated names), which no registry serves: a(error), b(description).
package com.taobao.top.android.auth;

public class c {
	private String error;
	private String description;

	public void a(String error) {
		this.error = error;
	}

	public void b(String description) {
		this.description = description;
	}
}
