/*
 * Holds a SearchBangActivity reference, and its run method performs no work.
 */
package com.lanravo.microlife;

final class SearchBangActivityEmptyRunnable implements Runnable {
    final SearchBangActivity activity;

    SearchBangActivityEmptyRunnable(SearchBangActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
    }
}
