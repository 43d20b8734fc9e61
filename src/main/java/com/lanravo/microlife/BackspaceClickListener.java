/*
 * Turns a click into a delete-key press on the group chat's input field, so the field removes text
 * as a hardware backspace would.
 */
package com.lanravo.microlife;

import android.view.KeyEvent;
import android.view.View;

/**
 * <p>描述:退格删除的点击事件
 */
final class BackspaceClickListener implements View.OnClickListener {
    final GroupChatActivity activity;

    BackspaceClickListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only a key-down event is built; no matching key-up is sent.
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DEL);
        activity.inputEdit.dispatchKeyEvent(event);

    }
}
