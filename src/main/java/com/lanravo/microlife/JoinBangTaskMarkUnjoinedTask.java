/*
 * Runs on the UI thread after a successful leave and returns the row to the not-joined state.
 */
package com.lanravo.microlife;

import android.widget.Button;

import java.util.HashMap;

final class JoinBangTaskMarkUnjoinedTask implements Runnable {
    final JoinBangTask joinTask;
    private final int position;
    private final Button button;

    JoinBangTaskMarkUnjoinedTask(JoinBangTask joinTask, int position, Button button) {
        this.joinTask = joinTask;
        this.position = position;
        this.button = button;
    }

    /**
     * Mirror of JoinBangTaskMarkJoinedTask after a successful leave.
     */
    @Override
    public final void run() {
        // Setting isjoin to "0" makes the next getView bind a listener whose task calls joinBang
        // again. The background is also set directly on the button held from bind time.
        HashMap hashmap = (HashMap) joinTask.clickListener.adapter.bang.adapter.getItem(position);
        hashmap.put("isjoin", "0");
        button.setBackgroundResource(R.drawable.my_bang_joinbang);
        joinTask.clickListener.adapter.bang.adapter.notifyDataSetChanged();
    }
}
