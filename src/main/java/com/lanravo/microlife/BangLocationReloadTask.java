/*
 * Worker body started after a location fix: reloads the list's first page with loadBangList(true),
 * then hides the loading indicator.
 */
package com.lanravo.microlife;

final class BangLocationReloadTask implements Runnable {
    BangLocationReloadTask(BangLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.list.loadBangList(true);
        this.listener.list.hideLoading();
    }

    final BangLocationListener listener;
}
