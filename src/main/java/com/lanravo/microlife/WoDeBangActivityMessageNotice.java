/*
 * Shows a caller-supplied message as a long toast. Unlike MessageResetRunnable, it leaves the
 * loading state alone.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// Referenced classes of package com.lanravo.microlife:
// WoDeBangActivity

final class WoDeBangActivityMessageNotice implements Runnable {
	final WoDeBangActivity activity;
	/**
	 * Shown unchanged, and fixed at construction time.
	 */
	private final String message;

	WoDeBangActivityMessageNotice(WoDeBangActivity wodebangactivity, String s) {
		activity = wodebangactivity;
		message = s;
	}

	@Override
	public final void run() {
		// No dismissLoading call follows this toast.
		Toast.makeText(activity, message, 1).show();
	}
}
