/*
 * Posted to the UI thread by LoadDataRunnable; calls onRefreshComplete on topListView2 to end its
 * refresh state.
 */
package com.lanravo.microlife;

final class RefreshAdapterRunnable implements Runnable {
    final LoadDataRunnable loader;

    RefreshAdapterRunnable(LoadDataRunnable loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        this.loader.listener.photo.topListView2.onRefreshComplete();
    }
}
