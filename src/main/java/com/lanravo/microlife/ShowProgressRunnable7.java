package com.lanravo.microlife;

// Referenced classes of package com.lanravo.microlife:
// WoDeBangActivity

final class ShowProgressRunnable7 implements Runnable {
	final WoDeBangActivity activity;

	ShowProgressRunnable7(WoDeBangActivity wodebangactivity) {
		activity = wodebangactivity;
	}

	@Override
	public final void run() {
		activity.loadingLayout.setVisibility(0);
	}
}
