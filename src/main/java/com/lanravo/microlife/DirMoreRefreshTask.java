/*
 * Reloads a Dir_more screen's tags for its pid, then hides the loading view once loadTags returns.
 */
package com.lanravo.microlife;

final class DirMoreRefreshTask implements Runnable {
    final Dir_more owner;

    DirMoreRefreshTask(Dir_more dirMore) {
        owner = dirMore;
    }

    @Override
    public final void run() {
        owner.loadTags(owner.pid);
        Dir_more.hideLoading(owner);
    }
}
