package com.lanravo.microlife;

/**
 * Forces a new refresh of the activity.
 */
final class ReloadRunnable2 implements Runnable {
	final JiaRuDeMamaBang activity;

	ReloadRunnable2(JiaRuDeMamaBang jiaRuDeMamaBang) {
		this.activity = jiaRuDeMamaBang;
	}

	@Override
	public final void run() {
		activity.loadBangList(true);
	}
}
