/*
 * Runnable that calls loadData(true) on SearchShareUser; ReloadWithoutProgressTask passes false
 * instead.
 */
package com.lanravo.microlife;

final class ReloadOnStartTask implements Runnable {
    final SearchShareUser shareUser;

    ReloadOnStartTask(SearchShareUser shareUser) {
        this.shareUser = shareUser;
    }

    public final void run() {
        shareUser.loadData(true);
    }
}
