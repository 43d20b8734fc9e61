/*
 * Makes the activity's loadingLayout visible when run. It is the same as
 * WoDeBangActivityShowProgressRunnable.
 */
package com.lanravo.microlife;

// Referenced classes of package com.lanravo.microlife:
//            WoDeBangActivity

final class WoDeBangActivityShowViewRunnable implements Runnable {
	final WoDeBangActivity activity;

	WoDeBangActivityShowViewRunnable(WoDeBangActivity wodebangactivity) {
		activity = wodebangactivity;
	}

	@Override
	public final void run() {
		// 0 is View.VISIBLE. A view must only be changed on its owning thread.
		activity.loadingLayout.setVisibility(0);
	}
}
