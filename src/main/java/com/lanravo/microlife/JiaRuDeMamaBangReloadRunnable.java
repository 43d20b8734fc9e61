/*
 * Runnable that calls loadBangList(true) on the JiaRuDeMamaBang screen, so a reload can be handed
 * to a handler or thread.
 */
package com.lanravo.microlife;

final class JiaRuDeMamaBangReloadRunnable implements Runnable {
	final JiaRuDeMamaBang activity;

	JiaRuDeMamaBangReloadRunnable(JiaRuDeMamaBang jiaRuDeMamaBang) {
		this.activity = jiaRuDeMamaBang;
	}

	@Override
	public final void run() {
		activity.loadBangList(true);
	}
}
