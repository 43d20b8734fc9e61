package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returning true from onTouch marks each event as handled. This keeps touches on the attached view
 * from passing through to the views behind it.
 */
final class GroupChatKickMemberTouchBlocker implements android.view.View.OnTouchListener {
    final GroupChatKickMember outer;

    GroupChatKickMemberTouchBlocker(GroupChatKickMember groupchatkickmember) {
        outer = groupchatkickmember;
    }

    // Consumes every touch event
    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
