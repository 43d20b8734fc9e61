/*
 * Touch listener that consumes every touch event by returning true, so the touched view's own
 * touch handling is skipped; the Reply reference is only stored.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeReplyTouchListener implements View.OnTouchListener {
    final Reply reply;

    ConsumeReplyTouchListener(Reply reply) {
        this.reply = reply;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
