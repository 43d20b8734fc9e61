/*
 * UI-thread step that LoadDispatchTask posts for tab 2, calling onRefreshComplete on the page's
 * notifyList.
 */
package com.lanravo.microlife;

final class ShowFooterTask implements Runnable {
    final LoadDispatchTask parent;

    ShowFooterTask(LoadDispatchTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.page.notifyList.onRefreshComplete();
    }
}
