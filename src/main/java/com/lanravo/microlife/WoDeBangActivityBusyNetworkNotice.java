/*
 * Shows a fixed short toast on WoDeBangActivity when run. Its escapes use lowercase hex but give
 * the same characters as BusyNetworkAlert.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// Referenced classes of package com.lanravo.microlife:
//            WoDeBangActivity

final class WoDeBangActivityBusyNetworkNotice implements Runnable {
	final WoDeBangActivity activity;

	WoDeBangActivityBusyNetworkNotice(WoDeBangActivity wodebangactivity) {
		activity = wodebangactivity;
	}

	@Override
	public final void run() {
		// A short toast only, with no dismissLoading call.
		Toast.makeText(activity, "\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01", 0)
				.show();
	}
}
