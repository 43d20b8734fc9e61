/*
 * Runnable that calls loadBangList(true) on JiaRuDeMamaBang, the same action as
 * JiaRuDeMamaBangReloadRunnable.
 */
package com.lanravo.microlife;

final class ReloadRunnableAltTwo implements Runnable {
	final JiaRuDeMamaBang activity;

	ReloadRunnableAltTwo(JiaRuDeMamaBang jiaRuDeMamaBang) {
		this.activity = jiaRuDeMamaBang;
	}

	@Override
	public final void run() {
		activity.loadBangList(true);
	}
}
