// Stand-in for the Taobao TOP SDK's token time task (com.taobao.top.android.auth.b under the
// SDK's obfuscated names), which no registry serves: gives the time the token was received.
package com.taobao.top.android.auth;

import java.util.Date;
import java.util.concurrent.Callable;

public class b implements Callable<Date> {
	private final AuthActivity activity;
	private final com.taobao.top.android.c client;

	public b(AuthActivity activity, com.taobao.top.android.c client) {
		this.activity = activity;
		this.client = client;
	}

	public Date call() {
		return new Date();
	}
}
