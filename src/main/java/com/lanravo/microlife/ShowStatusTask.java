/*
 * UI-thread step that LoadDispatchTask posts for tab 3, calling onRefreshComplete on msgBoardList.
 */
package com.lanravo.microlife;

final class ShowStatusTask implements Runnable {
    final LoadDispatchTask parent;

    ShowStatusTask(LoadDispatchTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // Any exception from onRefreshComplete is caught and its stack trace printed, so it does
        // not propagate out of this UI-thread task.
        try {
            this.parent.page.msgBoardList.onRefreshComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
