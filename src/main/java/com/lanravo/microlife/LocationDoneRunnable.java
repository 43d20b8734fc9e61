/*
 * Runs on the thread started after a location fix. It calls the host's fetchNearby(true) and then
 * refreshAdapters, in that order.
 */
package com.lanravo.microlife;

final class LocationDoneRunnable implements Runnable {
	final FuJinLaMaLocationReceiver receiver;

	LocationDoneRunnable(final FuJinLaMaLocationReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public final void run() {
		// 定位获取位置后在后台获取附近用户列表
		receiver.host.fetchNearby(true);
		receiver.host.refreshAdapters();
	}

}
