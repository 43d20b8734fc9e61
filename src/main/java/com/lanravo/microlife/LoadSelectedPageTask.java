/*
 * PageItemClickListener starts this after a filter choice. It loads page 1 through loadContent,
 * then posts ReloadAfterSelectTask so refreshUi runs on the UI thread.
 */
package com.lanravo.microlife;

final class LoadSelectedPageTask implements Runnable {
    final PageItemClickListener listener;

    LoadSelectedPageTask(PageItemClickListener pageItemClickListener) {
        listener = pageItemClickListener;
    }

    public final void run() {
        listener.owner.loadContent(true, 1, false);
        listener.owner.runOnUiThread(new ReloadAfterSelectTask(this));
    }
}
