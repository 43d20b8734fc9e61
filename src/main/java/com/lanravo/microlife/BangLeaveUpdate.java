/*
 * Runs after a successful leave, mirroring BangJoinSuccessUpdate: sets the row's isjoin to "0",
 * gives the button the join background and notifies the list's helper.
 */
package com.lanravo.microlife;

import android.widget.Button;

import java.util.HashMap;

final class BangLeaveUpdate implements Runnable {
    BangLeaveUpdate(BangJoinTask joinTask, int idx, Button join) {
        this.joinTask = joinTask;
        this.idx = idx;
        this.join = join;
    }

    @Override
    public final void run() {
        HashMap item = (HashMap) this.joinTask.clickListener.adapter.list.bangHelper.getItem(this.idx);
        item.put("isjoin", "0");
        this.join.setBackgroundResource(R.drawable.join_bg);
        // The notify makes the list rebuild its visible rows so they show the new flag.
        this.joinTask.clickListener.adapter.list.bangHelper.notifyDataSetChanged();
    }

    final BangJoinTask joinTask;
    private final int idx;
    private final Button join;
}
