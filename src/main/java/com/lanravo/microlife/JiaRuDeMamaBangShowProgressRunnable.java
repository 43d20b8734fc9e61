/*
 * Makes the JiaRuDeMamaBang loading layout visible. Run it on the UI thread, since it changes a
 * view.
 */
package com.lanravo.microlife;

import android.view.View;

final class JiaRuDeMamaBangShowProgressRunnable implements Runnable {
	final JiaRuDeMamaBang activity;

	JiaRuDeMamaBangShowProgressRunnable(JiaRuDeMamaBang jiaRuDeMamaBang) {
		this.activity = jiaRuDeMamaBang;
	}

	@Override
	public final void run() {
		activity.loadingLayout.setVisibility(View.VISIBLE);
	}
}
