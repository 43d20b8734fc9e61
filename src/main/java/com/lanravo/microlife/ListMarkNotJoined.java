/*
 * Posted to the UI thread by ListFollowTask after a successful quit; it updates the row's data and
 * redraws the list.
 */
package com.lanravo.microlife;

import java.util.HashMap;

final class ListMarkNotJoined implements Runnable {
    final ListFollowTask followTask;
    private final int position;
    ListMarkNotJoined(ListFollowTask followTask, int position) {
        this.followTask = followTask;
        this.position = position;
    }

    @Override
    public final void run() {
        ((HashMap) this.followTask.followClick.adapter.list.listAdapter.getItem(this.position)).put("isjoin", "0");
        // With "isjoin" now "0", the redraw gives the row the add background and a click that
        // calls joinBang next time.
        this.followTask.followClick.adapter.list.listAdapter.notifyDataSetChanged();
    }
}
