/*
 * Runs after a location fix: it calls loadDataList(true) on this worker thread, then calls
 * refreshDone.
 */
package com.lanravo.microlife;

final class LocationReadyTask implements Runnable {

    LocationReadyTask(LocationListener owner) {
        this.owner = owner;
    }

	@Override
	public void run() {
		owner.list.loadDataList(true);
        owner.list.refreshDone();
	}
	final LocationListener owner;
}
