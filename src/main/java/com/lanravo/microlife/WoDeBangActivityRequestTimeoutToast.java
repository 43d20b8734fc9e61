/*
 * Shows a fixed long toast on WoDeBangActivity when run. It is the same as
 * WoDeBangActivityRequestTimeoutNotice.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// Referenced classes of package com.lanravo.microlife:
// WoDeBangActivity

final class WoDeBangActivityRequestTimeoutToast implements Runnable {
	final WoDeBangActivity activity;

	WoDeBangActivityRequestTimeoutToast(WoDeBangActivity wodebangactivity) {
		activity = wodebangactivity;
	}

	@Override
	public final void run() {
		// 1 is Toast.LENGTH_LONG, and no dismissLoading call follows.
		Toast.makeText(activity, "\u8BF7\u6C42\u8D85\u65F6", 1).show();
	}
}
