/*
 * Loads topics for the captured text on the given Bang, passing true, then refreshes its list so
 * it shows that load.
 */
package com.lanravo.microlife;

final class BangTextRunnable implements Runnable {
    final Bang bang;
    private final String text;

    BangTextRunnable(Bang bang, String text) {
        this.bang = bang;
        this.text = text;
    }

    @Override
    public final void run() {
        bang.loadTopics(text, true);
        bang.refreshList();
    }
}
