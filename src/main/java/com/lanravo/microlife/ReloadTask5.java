package com.lanravo.microlife;

/**
 * Runnable that reloads the list with the true flag.
 */
final class ReloadTask5 implements Runnable {
    final SearchShareUser shareUser;

    ReloadTask5(SearchShareUser shareUser) {
        this.shareUser = shareUser;
    }

    public final void run() {
        shareUser.loadData(true);
    }
}
