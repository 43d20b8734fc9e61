/*
 * Shows a fixed long toast on WoDeBangActivity when run, and changes no other state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// Referenced classes of package com.lanravo.microlife:
// WoDeBangActivity

final class SortSuccessToast implements Runnable {
	final WoDeBangActivity activity;

	SortSuccessToast(WoDeBangActivity wodebangactivity) {
		activity = wodebangactivity;
	}

	@Override
	public final void run() {
		// No dismissLoading call here, unlike the reset runnables, so the loading state is left as
		// it is.
		Toast.makeText(activity, "\u6392\u5E8F\u6210\u529F", 1).show();
	}
}
