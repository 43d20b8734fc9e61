package com.lanravo.microlife;

final class ShowLoadingRefreshTask implements Runnable {
    final SearchBang bang;

    ShowLoadingRefreshTask(SearchBang b) {
        bang = b;
    }

    /**
     * Passes true to the SearchBang call; SearchBangHideLoadingTask makes the same call with false.
     */
    @Override
    public final void run() {
        bang.loadBangList(true);
    }
}
