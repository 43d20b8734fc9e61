/*
 * Click handler that makes the Reply screen's content input behave as if its delete key was
 * pressed.
 */
package com.lanravo.microlife;

import android.view.KeyEvent;
import android.view.View;

final class DeleteKeyClickListener implements android.view.View.OnClickListener {
    final Reply reply;

    DeleteKeyClickListener(Reply reply) {
        this.reply = reply;
    }

    public final void onClick(View view) {
        // KeyEvent(0, 67) is an ACTION_DOWN of KEYCODE_DEL, so the input handles it as a backspace
        // press.
        reply.contentInput.dispatchKeyEvent(new KeyEvent(0, 67));
    }
}
