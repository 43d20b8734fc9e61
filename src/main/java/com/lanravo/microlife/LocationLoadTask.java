/*
 * After a location fix arrives, calls fetchData with true and then updates the list; the
 * scroll-driven load passes false instead.
 */
package com.lanravo.microlife;

final class LocationLoadTask implements Runnable {
	final TongLingBaobaoListLocationReceiver listener;

	LocationLoadTask(TongLingBaobaoListLocationReceiver listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.list.fetchData(true);
		listener.list.updateList();
	}
}
