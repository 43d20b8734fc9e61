package com.lanravo.microlife;

import android.view.View;

final class ShowViewRunnable2 implements Runnable {
	final SendSecretSmsNew outer;

	ShowViewRunnable2(SendSecretSmsNew sendsecretsmsnew) {
		super();
		this.outer = sendsecretsmsnew;
	}

	/**
	 * Shows the emoticon panel.
	 */
	public final void run() {
		outer.emoticonPanel.setVisibility(View.VISIBLE);
	}
}
