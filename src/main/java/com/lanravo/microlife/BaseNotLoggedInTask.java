/*
 * Shows a long toast on the host saying the user is not logged in or the login has timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BaseNotLoggedInTask implements Runnable {
	final Bang host;

	BaseNotLoggedInTask(Bang host) {
		this.host = host;
	}

	@Override
	public final void run() {
		Toast.makeText(host, "没有登录或登录超时", 1).show();
	}
}
