package com.lanravo.microlife;

// Referenced classes of package com.lanravo.microlife:
//            WoDeBangActivity

final class ShowViewRunnable3 implements Runnable {
	final WoDeBangActivity activity;

	ShowViewRunnable3(WoDeBangActivity wodebangactivity) {
		activity = wodebangactivity;
	}

	@Override
	public final void run() {
		activity.loadingLayout.setVisibility(0);
	}
}
