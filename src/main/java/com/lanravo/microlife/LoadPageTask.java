/*
 * PageChoiceListener starts this on a new thread. It resets page state, then loads page index + 1,
 * turning the dialog's zero-based index into a one-based page.
 */
package com.lanravo.microlife;

final class LoadPageTask implements Runnable {
    final PageChoiceListener listener;
    private final int page;

    LoadPageTask(PageChoiceListener pageChoiceListener, int i) {
        listener = pageChoiceListener;
        page = i;
    }

    public final void run() {
        listener.owner.resetPageState();
        listener.owner.loadContent(true, page + 1, false);
    }
}
