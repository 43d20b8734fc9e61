/*
 * Worker-thread half of the join button: calls joinBang when the row's isjoin was "0" and quitBang
 * otherwise, then hands the row update to the UI thread through runOnUiThread.
 */
package com.lanravo.microlife;

import android.widget.Button;

final class JoinBangTask implements Runnable {
    final JoinButtonClickListener clickListener;
    private final String isJoined;
    private final String bid;
    private final int position;
    private final Button button;

    JoinBangTask(JoinButtonClickListener clickListener, String isJoined, String bid, int position, Button button) {
        this.clickListener = clickListener;
        this.isJoined = isJoined;
        this.bid = bid;
        this.position = position;
        this.button = button;
    }

    @Override
    public final void run() {
        // Any isjoin value other than "0", null included, takes the leave path.
        if ("0".equals(isJoined)) {
            // A failed join posts nothing, so the row keeps its old state.
            if (clickListener.adapter.bang.joinBang(bid)) {
                clickListener.adapter.bang.runOnUiThread(new JoinBangTaskMarkJoinedTask(this, position, button));
            }
        } else if (clickListener.adapter.bang.quitBang(bid)) {
            // On both outcomes of a leave, SearchBang.postUiTask is called, and on success it runs
            // before the row update is queued.
            SearchBang.postUiTask(clickListener.adapter.bang);
            clickListener.adapter.bang.runOnUiThread(new JoinBangTaskMarkUnjoinedTask(this, position, button));
        } else {
            SearchBang.postUiTask(clickListener.adapter.bang);
        }
    }
}
