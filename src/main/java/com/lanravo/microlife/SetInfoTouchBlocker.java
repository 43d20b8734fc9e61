/*
 * Returns true for every touch, so all events on the view it is attached to are consumed here.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class SetInfoTouchBlocker implements View.OnTouchListener {
    final GroupChatSetInfo setInfo;

    SetInfoTouchBlocker(GroupChatSetInfo setInfo) {
        this.setInfo = setInfo;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
