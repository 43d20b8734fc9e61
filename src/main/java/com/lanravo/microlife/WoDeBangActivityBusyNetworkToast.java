/*
 * Shows a fixed short toast on WoDeBangActivity when run, without touching loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class WoDeBangActivityBusyNetworkToast implements Runnable {
	final WoDeBangActivity activity;

	WoDeBangActivityBusyNetworkToast(WoDeBangActivity wodebangactivity) {
		activity = wodebangactivity;
	}

	@Override
	public final void run() {
		// 0 is Toast.LENGTH_SHORT.
		Toast.makeText(activity, "\u7F51\u7EDC\u7E41\u5FD9,\u8BF7\u7A0D\u540E\u518D\u8BD5\uFF01", 0)
				.show();
	}
}
