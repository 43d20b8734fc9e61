/*
 * UI-thread step that LoadDispatchTask posts for tab 1, calling onRefreshComplete on the page's
 * doingList.
 */
package com.lanravo.microlife;

final class ShowListTask implements Runnable {
    final LoadDispatchTask parent;

    ShowListTask(LoadDispatchTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.page.doingList.onRefreshComplete();
    }
}
