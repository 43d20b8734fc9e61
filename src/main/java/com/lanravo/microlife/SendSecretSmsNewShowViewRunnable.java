/*
 * Runnable that makes emoticonPanel visible, so the change can be posted to run later on the UI
 * thread.
 */
package com.lanravo.microlife;

import android.view.View;

final class SendSecretSmsNewShowViewRunnable implements Runnable {
	final SendSecretSmsNew outer;

	SendSecretSmsNewShowViewRunnable(SendSecretSmsNew sendsecretsmsnew) {
		super();
		this.outer = sendsecretsmsnew;
	}

	public final void run() {
		outer.emoticonPanel.setVisibility(View.VISIBLE);
	}
}
