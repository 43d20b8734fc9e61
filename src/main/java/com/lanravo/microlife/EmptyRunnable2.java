package com.lanravo.microlife;

final class EmptyRunnable2 implements Runnable {
    final SearchBangActivity activity;

    EmptyRunnable2(SearchBangActivity a) {
        activity = a;
    }

    /**
     * Does nothing; it only holds the activity reference.
     */
    @Override
    public final void run() {
    }
}
