/*
 * Returns true for every event, so each touch on the attached view counts as consumed and is not
 * handled further.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class GroupChatSecondTouchListener implements View.OnTouchListener {
    private final GroupChatActivity activity;

    GroupChatSecondTouchListener(final GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        return true;
    }
}
