/*
 * Calls loadBangList(false) on the held SearchBang and does nothing else.
 */
package com.lanravo.microlife;

final class SearchBangHideLoadingTask implements Runnable {
    final SearchBang bang;

    SearchBangHideLoadingTask(SearchBang b) {
        bang = b;
    }

    @Override
    public final void run() {
        bang.loadBangList(false);
    }
}
