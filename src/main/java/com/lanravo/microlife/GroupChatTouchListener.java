/*
 * Returns true for every touch, so the attached view's own touch handling is skipped for each
 * event.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class GroupChatTouchListener implements View.OnTouchListener {
    private final GroupChatActivity activity;

    GroupChatTouchListener(final GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        return true;
    }
}
