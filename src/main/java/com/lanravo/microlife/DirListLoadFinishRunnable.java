/*
 * Calls onRefreshComplete on Dir_list's topicList once DirListLoadRunnable's load returns, on the
 * UI thread it is posted to.
 */
package com.lanravo.microlife;

final class DirListLoadFinishRunnable implements Runnable {
    final DirListLoadRunnable parent;

    DirListLoadFinishRunnable(DirListLoadRunnable loadRunnable) {
        parent = loadRunnable;
    }

    @Override
    public final void run() {
        parent.owner.topicList.onRefreshComplete();
    }
}
