/*
 * Posted to the UI thread by ListFollowTask after a successful join; it updates the row's data and
 * redraws the list.
 */
package com.lanravo.microlife;

import java.util.HashMap;

final class ListMarkJoined implements Runnable {
    final ListFollowTask followTask;
    private final int position;
    ListMarkJoined(ListFollowTask followTask, int position) {
        this.followTask = followTask;
        this.position = position;
    }

    @Override
    public final void run() {
        ((HashMap) this.followTask.followClick.adapter.list.listAdapter.getItem(this.position)).put("isjoin", "1");
        // The row's map now holds "isjoin" = "1", so this redraw makes ListAdapter show the cancel
        // background and bind a click that quits next time.
        this.followTask.followClick.adapter.list.listAdapter.notifyDataSetChanged();
    }
}
