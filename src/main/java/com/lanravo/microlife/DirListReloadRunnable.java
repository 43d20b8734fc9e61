/*
 * Runs loadTopics(true) and then Dir_list.hideLoading, in that order, on the thread that runs
 * this.
 */
package com.lanravo.microlife;

final class DirListReloadRunnable implements Runnable {
    final Dir_list owner;

    DirListReloadRunnable(Dir_list host) {
        owner = host;
    }

    @Override
    public final void run() {
        owner.loadTopics(true);
        Dir_list.hideLoading(owner);
    }
}
