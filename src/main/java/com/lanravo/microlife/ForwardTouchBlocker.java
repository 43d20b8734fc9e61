/*
 * Touch listener that returns true for every event, so each touch counts as consumed by the view
 * it is set on.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class ForwardTouchBlocker implements View.OnTouchListener {
    final GroupChatForwardActivity activity;

    ForwardTouchBlocker(GroupChatForwardActivity context) {
        this.activity = context;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
