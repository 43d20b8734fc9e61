/*
 * Returns true for every touch event on the view it is attached to, so that view in the member
 * activity consumes all touches.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class MemberTouchConsumeListener implements View.OnTouchListener {
    final GroupChatNewMember memberActivity;

    MemberTouchConsumeListener(GroupChatNewMember member) {
        this.memberActivity = member;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
