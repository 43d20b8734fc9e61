/*
 * Touch listener that consumes every event by returning true, so the view it is set on stops
 * touches from reaching what lies beneath.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class GroupChatUpdateNameTouchBlocker implements View.OnTouchListener {
    final GroupChatUpdateName updateName;

    GroupChatUpdateNameTouchBlocker(GroupChatUpdateName groupChatUpdateName) {
        this.updateName = groupChatUpdateName;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
