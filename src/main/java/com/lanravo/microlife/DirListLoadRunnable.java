/*
 * Reloads topics with loadTopics(true) on the calling thread, then posts DirListLoadFinishRunnable
 * so onRefreshComplete runs on the UI thread.
 */
package com.lanravo.microlife;

final class DirListLoadRunnable implements Runnable {
    final Dir_list owner;

    DirListLoadRunnable(Dir_list host) {
        owner = host;
    }

    @Override
    public final void run() {
        owner.loadTopics(true);
        owner.runOnUiThread(new DirListLoadFinishRunnable(this));
    }
}
