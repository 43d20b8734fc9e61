/*
 * Touch listener that returns true for every event, so touches on the view it is attached to are
 * consumed and never passed on.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class SysMsgTouchBlocker implements View.OnTouchListener {
    final GroupChatSysMsgActivity activity;

    SysMsgTouchBlocker(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
