/*
 * Shows a fixed long toast on WoDeBangActivity when run. It uses the same literal as
 * LoginExpiredNotice.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class WoDeBangActivityNotLoggedInToast implements Runnable {
	final WoDeBangActivity activity;

	WoDeBangActivityNotLoggedInToast(WoDeBangActivity wodebangactivity) {
		activity = wodebangactivity;
	}

	@Override
	public final void run() {
		// 1 is Toast.LENGTH_LONG, and no loading state is touched.
		Toast.makeText(activity, "\u6CA1\u6709\u767B\u5F55\u6216\u767B\u5F55\u8D85\u65F6", 1)
				.show();
	}
}
