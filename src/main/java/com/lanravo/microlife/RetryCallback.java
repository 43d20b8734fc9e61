/*
 * DoneCallback that responds to completion by calling refresh on the JiaRuDeMamaBang screen.
 */
package com.lanravo.microlife;

final class RetryCallback implements DoneCallback {
	final JiaRuDeMamaBang activity;

	RetryCallback(JiaRuDeMamaBang jiaRuDeMamaBang) {
		this.activity = jiaRuDeMamaBang;
	}

	@Override
	public final void onDone() {
		activity.refresh();
	}
}
