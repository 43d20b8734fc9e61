/*
 * Handles the join button of a search result row. Each tap starts a background thread that joins
 * or leaves based on the row's state, which keeps that request off the UI thread.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.Button;

final class SearchBangResultAdapterBangJoinClickListener implements View.OnClickListener {
    final SearchBangResultAdapter adapter;
    private final String isJoin;
    private final String bid;
    private final int position;
    private final Button button;

    SearchBangResultAdapterBangJoinClickListener(SearchBangResultAdapter adapter, String isJoin, String bid, int position,
            Button button) {
        this.adapter = adapter;
        this.isJoin = isJoin;
        this.bid = bid;
        this.position = position;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // isJoin is the row's state when it was bound, and the task uses it to choose between
        // joining and leaving.
        new Thread(new SearchBangResultAdapterJoinOrLeaveTask(this, isJoin, bid, position, button)).start();
    }
}
