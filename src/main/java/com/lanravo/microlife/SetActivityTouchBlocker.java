/*
 * Touch listener that consumes every touch by returning true, so the view it is set on passes no
 * touch event any further.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class SetActivityTouchBlocker implements View.OnTouchListener {
    final GroupChatSysMsgSetActivity activity;

    SetActivityTouchBlocker(GroupChatSysMsgSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        return true;
    }
}
