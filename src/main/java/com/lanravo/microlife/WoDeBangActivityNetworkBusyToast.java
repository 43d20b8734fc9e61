/*
 * Shows a fixed short toast on WoDeBangActivity when run. It uses the same literal as
 * BusyNetworkAlert.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// Referenced classes of package com.lanravo.microlife:
// WoDeBangActivity

final class WoDeBangActivityNetworkBusyToast implements Runnable {
	final WoDeBangActivity activity;

	WoDeBangActivityNetworkBusyToast(WoDeBangActivity wodebangactivity) {
		activity = wodebangactivity;
	}

	@Override
	public final void run() {
		// 0 is Toast.LENGTH_SHORT, and no dismissLoading call follows.
		Toast.makeText(activity, "\u7F51\u7EDC\u7E41\u5FD9,\u8BF7\u7A0D\u540E\u518D\u8BD5\uFF01",
				0).show();
	}
}
