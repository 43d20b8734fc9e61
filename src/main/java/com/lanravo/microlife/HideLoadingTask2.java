package com.lanravo.microlife;

final class HideLoadingTask2 implements Runnable {
    final SearchBang bang;

    HideLoadingTask2(SearchBang b) {
        bang = b;
    }

    /**
     * Counterpart of the show tasks: the same call, but with false.
     */
    @Override
    public final void run() {
        bang.loadBangList(false);
    }
}
