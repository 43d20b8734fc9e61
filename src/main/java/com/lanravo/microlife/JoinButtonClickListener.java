/*
 * Click listener for a row's join button. Each click starts a new Thread running JoinBangTask with
 * the values captured when the row was bound.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.Button;

final class JoinButtonClickListener implements View.OnClickListener {
    private final String isJoined;
    private final String bid;
    private final int position;
    private final Button button;
    final SearchBangAdapter adapter;

    JoinButtonClickListener(SearchBangAdapter adapter, String isJoined, String bid, int position, Button button) {
        this.adapter = adapter;
        this.isJoined = isJoined;
        this.bid = bid;
        this.position = position;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        // The network call runs on this new thread, and JoinBangTask moves the row update back to
        // the UI thread itself.
        new Thread(new JoinBangTask(this, isJoined, bid, position, button)).start();
    }
}
