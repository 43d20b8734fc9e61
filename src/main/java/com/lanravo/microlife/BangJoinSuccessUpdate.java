/*
 * Runs after a successful join to set the row's isjoin to "1", give the button the leave
 * background and notify the list's helper so rows are redrawn.
 */
package com.lanravo.microlife;

import android.widget.Button;

import java.util.HashMap;

final class BangJoinSuccessUpdate implements Runnable {
    BangJoinSuccessUpdate(BangJoinTask joinTask, int idx, Button join) {
        this.joinTask = joinTask;
        this.idx = idx;
        this.join = join;
    }

    @Override
    public final void run() {
        // idx is the position captured when the row was drawn, and it selects which item map gets
        // the new flag.
        HashMap item = (HashMap) this.joinTask.clickListener.adapter.list.bangHelper.getItem(this.idx);
        item.put("isjoin", "1");
        this.join.setBackgroundResource(R.drawable.leave_bg);
        this.joinTask.clickListener.adapter.list.bangHelper.notifyDataSetChanged();
    }

    final BangJoinTask joinTask;
    private final int idx;
    private final Button join;
}
