/*
 * Shows a fixed long toast on WoDeBangActivity when run. It uses the same literal as
 * WoDeBangActivityLoginExpiredToast.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// Referenced classes of package com.lanravo.microlife:
//            WoDeBangActivity

final class LoginExpiredNotice implements Runnable {
	final WoDeBangActivity activity;

	LoginExpiredNotice(WoDeBangActivity wodebangactivity) {
		activity = wodebangactivity;
	}

	@Override
	public final void run() {
		// 1 is Toast.LENGTH_LONG. No other activity state is changed.
		Toast.makeText(activity, "\u6CA1\u6709\u767B\u5F55\u6216\u767B\u5F55\u8D85\u65F6", 1)
				.show();
	}
}
