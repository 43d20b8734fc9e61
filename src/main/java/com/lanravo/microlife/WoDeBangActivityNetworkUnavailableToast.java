/*
 * Shows a fixed short toast and then calls dismissLoading, with the same literal and order as
 * WoDeBangActivityNetworkDownToast.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// Referenced classes of package com.lanravo.microlife:
// WoDeBangActivity

final class WoDeBangActivityNetworkUnavailableToast implements Runnable {
	final WoDeBangActivity activity;

	WoDeBangActivityNetworkUnavailableToast(WoDeBangActivity wodebangactivity) {
		activity = wodebangactivity;
	}

	@Override
	public final void run() {
		// Loading is dismissed right after the toast is queued.
		Toast.makeText(activity, "\u7F51\u7EDC\u4E0D\u53EF\u7528", 0).show();
		activity.dismissLoading();
	}
}
