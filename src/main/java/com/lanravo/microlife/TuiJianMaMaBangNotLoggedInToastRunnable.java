/*
 * Shows a long toast saying the user is not logged in or the login has timed out, using the
 * owner's context.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TuiJianMaMaBangNotLoggedInToastRunnable implements Runnable {
	final TuiJianMaMaBang owner;

	TuiJianMaMaBangNotLoggedInToastRunnable(TuiJianMaMaBang tuiJianMaMaBang) {
		this.owner = tuiJianMaMaBang;
	}

	@Override
	public final void run() {
		Toast.makeText(this.owner.context, "没有登录或登录超时",
				Toast.LENGTH_LONG).show();
	}
}
