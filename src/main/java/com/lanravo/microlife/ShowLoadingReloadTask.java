/*
 * Calls loadBangList(true) on the held SearchBang, the same call ShowLoadingRefreshTask makes.
 */
package com.lanravo.microlife;

final class ShowLoadingReloadTask implements Runnable {
    final SearchBang bang;

    ShowLoadingReloadTask(SearchBang b) {
        bang = b;
    }

    @Override
    public final void run() {
        bang.loadBangList(true);
    }
}
