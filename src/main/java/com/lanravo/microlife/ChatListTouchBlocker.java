/*
 * Consumes every touch event by returning true, so the view it is set on does none of its own
 * touch handling.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class ChatListTouchBlocker implements View.OnTouchListener {
    final GroupChatMsgHistoryActivity activity;

    ChatListTouchBlocker(GroupChatMsgHistoryActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
