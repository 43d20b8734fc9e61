package com.lanravo.microlife;

import android.view.View;

final class LoginingStatusRunnable implements Runnable {
	final DelayedLoginStatusRunnable owner;

	LoginingStatusRunnable(DelayedLoginStatusRunnable task) {
		this.owner = task;
	}

	public final void run() {
		// Hides the loading panel and sets the text to "登录中...".
		owner.tab.loadingPanel.setVisibility(View.GONE);
		owner.tab.loadingText.setText("登录中...");
	}
}
