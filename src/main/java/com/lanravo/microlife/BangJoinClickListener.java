/*
 * Click listener for a row's join button: each click starts a new thread running BangJoinTask with
 * the row's join flag, bang id, position and button, so the join or leave request runs off the UI
 * thread.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.Button;

final class BangJoinClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        (new Thread(new BangJoinTask(this, isjoin, bid, idx, join))).start();
    }

    BangJoinClickListener(GuangChangBangListAdapter adapter, String isjoin, String bid, int idx, Button join) {
        this.adapter = adapter;
        this.isjoin = isjoin;
        this.bid = bid;
        this.idx = idx;
        this.join = join;
    }

    final GuangChangBangListAdapter adapter;
    /**
     * Captured when the row is built; BangJoinTask joins when it is "0" and leaves otherwise.
     */
    private final String isjoin;
    private final String bid;
    private final int idx;
    private final Button join;
}
