/*
 * Run on the thread from LocationReceiver: calls loadList(true) and then hideLoading on the
 * activity.
 */
package com.lanravo.microlife;

final class LocationUpdateTask implements Runnable {
    final LocationReceiver locationReceiver;

    LocationUpdateTask(LocationReceiver _receiver) {
        locationReceiver = _receiver;
    }

    @Override
    public final void run() {
        locationReceiver.outerActivity.loadList(true);
        locationReceiver.outerActivity.hideLoading();
    }
}
