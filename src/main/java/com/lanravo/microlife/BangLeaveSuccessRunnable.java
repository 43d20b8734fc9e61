/*
 * Runs on the UI thread after a leave request succeeds and marks that result row as not joined.
 */
package com.lanravo.microlife;

import android.widget.Button;

import java.util.HashMap;

final class BangLeaveSuccessRunnable implements Runnable {
    final SearchBangResultAdapterJoinOrLeaveTask parent;
    private final int position;
    private final Button button;

    BangLeaveSuccessRunnable(SearchBangResultAdapterJoinOrLeaveTask parent, int position, Button button) {
        this.parent = parent;
        this.position = position;
        this.button = button;
    }

    /**
     * Sets isjoin to "0" in the row's backing map so later binds show the row as not joined, swaps
     * the button image at once, then notifies the adapter so visible rows rebind.
     */
    @Override
    public final void run() {
        ((HashMap) parent.parent.adapter.activity.adapter
                .getItem(this.position)).put("isjoin", "0");
        this.button.setBackgroundResource(R.drawable.noadd);
        parent.parent.adapter.activity.adapter.notifyDataSetChanged();
    }
}
