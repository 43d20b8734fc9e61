/*
 * Runs on the UI thread after a join request succeeds and marks that result row as joined.
 */
package com.lanravo.microlife;

import android.widget.Button;

import java.util.HashMap;

final class BangJoinSuccessRunnable implements Runnable {
    final SearchBangResultAdapterJoinOrLeaveTask parent;
    private final int position;
    private final Button button;

    BangJoinSuccessRunnable(SearchBangResultAdapterJoinOrLeaveTask parent, int position, Button button) {
        this.parent = parent;
        this.position = position;
        this.button = button;
    }

    /**
     * Sets isjoin to "1" in the row's backing map so later binds keep the joined state, swaps the
     * button image at once, then notifies the adapter so visible rows rebind.
     */
    @Override
    public final void run() {
        ((HashMap) parent.parent.adapter.activity.adapter
                .getItem(this.position)).put("isjoin", "1");
        this.button.setBackgroundResource(R.drawable.joined);
        parent.parent.adapter.activity.adapter.notifyDataSetChanged();
    }
}
