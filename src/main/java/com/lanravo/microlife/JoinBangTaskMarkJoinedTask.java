/*
 * Runs on the UI thread after a successful join: sets the list item's isjoin to "1", swaps the
 * button background and notifies the adapter.
 */
package com.lanravo.microlife;

import android.widget.Button;

import java.util.HashMap;

final class JoinBangTaskMarkJoinedTask implements Runnable {
    final JoinBangTask joinTask;
    private final int position;
    private final Button button;

    JoinBangTaskMarkJoinedTask(JoinBangTask joinTask, int position, Button button) {
        this.joinTask = joinTask;
        this.position = position;
        this.button = button;
    }

    @Override
    public final void run() {
        // The item must be a HashMap. Writing isjoin into it makes the next getView of this row
        // show the joined state and bind a listener that leaves instead.
        HashMap hashmap = (HashMap) joinTask.clickListener.adapter.bang.adapter.getItem(position);
        hashmap.put("isjoin", "1");
        button.setBackgroundResource(R.drawable.home_mybang_02);
        joinTask.clickListener.adapter.bang.adapter.notifyDataSetChanged();
    }
}
