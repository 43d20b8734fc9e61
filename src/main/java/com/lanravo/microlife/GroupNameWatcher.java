/*
 * Watches the group-name field and shows a long warning toast whenever the text is longer than 10
 * characters, without trimming or rejecting the text.
 */
package com.lanravo.microlife;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

final class GroupNameWatcher implements TextWatcher {
    final GroupChatNew chatActivity;

    GroupNameWatcher(GroupChatNew chat) {
        chatActivity = chat;
        previousLength = 0;
        previousSelection = 0;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String text = s.toString();
        // The check runs after every edit, so each keystroke past 10 characters, such as an 11th
        // or a 12th, shows the toast again.
        if (text.length() > 10) {
            Toast.makeText(chatActivity, "\u7fa4\u540d\u79f0\u957f\u5ea6\u4e0d\u80fd\u591a\u4e8e10\u7684\u6c49\u5b57..", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 编辑框输入前的监听
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Records the text length and the name field's cursor position from before each change.
        previousLength = s.length();
        previousSelection = chatActivity.nameEdit.getSelectionStart();
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    int previousLength;
    int previousSelection;
}
