/*
 * Background task that joins or leaves a bang for one result row. On success, it posts a UI update
 * that rewrites the row's isjoin entry and button image. The branch is chosen from the flag
 * captured when the row was bound.
 */
package com.lanravo.microlife;

import android.widget.Button;

final class SearchBangResultAdapterJoinOrLeaveTask implements Runnable {
    final SearchBangResultAdapterBangJoinClickListener parent;
    private final String joinFlag;
    private final String bid;
    private final int position;
    private final Button button;

    SearchBangResultAdapterJoinOrLeaveTask(SearchBangResultAdapterBangJoinClickListener parent, String joinFlag, String bid, int position,
            Button button) {
        this.parent = parent;
        this.joinFlag = joinFlag;
        this.bid = bid;
        this.position = position;
        this.button = button;
    }

    @Override
    public final void run() {
        // Any flag other than "0", such as "1" or null, counts as joined and leads to a leave
        // request. Only "0" leads to a join.
        if (!"0".equals(this.joinFlag)) {
            boolean quitResult = SearchBangActivity.quitBang(parent.adapter.activity, this.bid);
            if (quitResult) {
                // The leave path reports the request as finished whether or not quitting
                // succeeded. The join path does not call onRequestFinished.
                SearchBangActivity.onRequestFinished(parent.adapter.activity);
                // Row and button changes are posted with runOnUiThread because this code runs on a
                // worker thread.
                parent.adapter.activity.runOnUiThread(new BangLeaveSuccessRunnable(this, this.position,
                        this.button));
            } else {
                SearchBangActivity.onRequestFinished(parent.adapter.activity);
            }
        } else {
            boolean joinResult = parent.adapter.activity.joinBang(this.bid);
            // A failed join changes nothing, so the row keeps its not-joined look.
            if (joinResult) {
                parent.adapter.activity.runOnUiThread(new BangJoinSuccessRunnable(this, this.position,
                        this.button));
            }
        }
    }
}
