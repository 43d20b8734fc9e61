/*
 * Runnable that calls loadData(true) on SearchShareUser, the same call ReloadOnStartTask makes.
 */
package com.lanravo.microlife;

final class SearchShareUserReloadTask implements Runnable {
    final SearchShareUser shareUser;

    SearchShareUserReloadTask(SearchShareUser shareUser) {
        this.shareUser = shareUser;
    }

    public final void run() {
        shareUser.loadData(true);
    }
}
