/*
 * Returns true for every touch event, so the view it is set on consumes all touches there.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class ChatTouchConsumeListener implements View.OnTouchListener {
    final GroupChatNew chat;

    ChatTouchConsumeListener(GroupChatNew chat) {
        this.chat = chat;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
