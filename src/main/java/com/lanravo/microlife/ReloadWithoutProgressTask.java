/*
 * Runnable that calls loadData(false) on SearchShareUser, the same call the load-more task makes
 * for later pages.
 */
package com.lanravo.microlife;

final class ReloadWithoutProgressTask implements Runnable {
    final SearchShareUser shareUser;

    ReloadWithoutProgressTask(SearchShareUser shareUser) {
        this.shareUser = shareUser;
    }

    public final void run() {
        shareUser.loadData(false);
    }
}
