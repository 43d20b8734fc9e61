/*
 * Click handler for the join or quit button on a row that ListAdapter builds.
 */
package com.lanravo.microlife;

import android.view.View;

final class ListFollowClick implements View.OnClickListener {
    final ListAdapter adapter;
    private final String isJoin;
    private final String bid;
    private final int position;
    
    ListFollowClick(ListAdapter adapter, String isJoin, String bid, int position) {
        this.adapter = adapter;
        this.isJoin = isJoin;
        this.bid = bid;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The request runs on a new Thread, so joinBang or quitBang never runs on the UI thread.
        // isJoin, bid and position are the values bound when the row was built.
        new Thread(new ListFollowTask(this, this.isJoin, this.bid, this.position)).start();
    }
}
