/*
 * Touch listener that consumes every touch event by returning true, so the view's own touch
 * handling is skipped; it only stores the Reply reference.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeReplyTouchListenerAlt implements View.OnTouchListener {
    final Reply reply;

    ConsumeReplyTouchListenerAlt(Reply reply) {
        this.reply = reply;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
