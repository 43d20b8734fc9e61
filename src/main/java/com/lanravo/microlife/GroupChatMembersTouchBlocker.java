package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returning true marks every touch as handled, so touches on the attached view do not pass through
 * to the views behind it.
 */
final class GroupChatMembersTouchBlocker implements android.view.View.OnTouchListener {
    final GroupChatMembers outer;

    GroupChatMembersTouchBlocker(GroupChatMembers groupchatmembers) {
        outer = groupchatmembers;
    }

    // Consumes every touch event
    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
