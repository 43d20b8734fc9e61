package com.lanravo.microlife;

/**
 * Background body that calls the page's notifyWork.
 */
final class ProgressLoadTask implements Runnable {
    final ProgressClickListener listener;

    ProgressLoadTask(ProgressClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.page.notifyWork();
    }
}
