package com.lanravo.microlife;

/**
 * Background body that loads the next page of the current tab.
 */
final class ProgressLoadTask implements Runnable {
    final ProgressClickListener listener;

    ProgressLoadTask(ProgressClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        GuanZhu_First_Page.reloadPage(this.listener.page);
    }
}
