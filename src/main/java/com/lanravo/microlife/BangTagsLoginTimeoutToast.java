/*
 * Runnable that shows a long toast on the Bang activity saying the user is not logged in or the
 * login timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangTagsLoginTimeoutToast implements Runnable {
	final Bang outer;

	BangTagsLoginTimeoutToast(Bang bang) {
		this.outer = bang;
	}

	@Override
	public final void run() {
		// The 1 is Toast.LENGTH_LONG.
		Toast.makeText(outer, "没有登录或登录超时", 1).show();
	}
}
