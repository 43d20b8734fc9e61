/*
 * Makes the activity's loadingLayout visible when run. It must run on the thread that owns that
 * view.
 */
package com.lanravo.microlife;

// Referenced classes of package com.lanravo.microlife:
// WoDeBangActivity

final class WoDeBangActivityShowProgressRunnable implements Runnable {
	final WoDeBangActivity activity;

	WoDeBangActivityShowProgressRunnable(WoDeBangActivity wodebangactivity) {
		activity = wodebangactivity;
	}

	@Override
	public final void run() {
		// 0 is View.VISIBLE. dismissLoading is the call elsewhere that ends the loading state.
		activity.loadingLayout.setVisibility(0);
	}
}
