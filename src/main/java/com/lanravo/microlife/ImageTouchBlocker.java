/*
 * Consumes every touch on the view it is set on by returning true, so that view does none of its
 * own touch handling.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class ImageTouchBlocker implements View.OnTouchListener {
    final GroupChatMsgImgActivity activity;

    ImageTouchBlocker(GroupChatMsgImgActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
