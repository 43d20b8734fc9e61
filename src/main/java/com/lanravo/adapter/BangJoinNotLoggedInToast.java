/*
 * Runnable that shows a long toast saying the user is not logged in or the login timed out.
 */
package com.lanravo.adapter;

import android.widget.Toast;

final class BangJoinNotLoggedInToast implements Runnable {
	BangJoinNotLoggedInToast(BangListAdapter owner) {
		this.host = owner;
	}
	final BangListAdapter host;
	@Override
	public final void run() {
		Toast.makeText(this.host.context, "没有登录或登录超时", 1).show();
	}
}
