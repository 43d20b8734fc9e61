package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows touches on the progress layout so the list beneath it does not react while loading.
 */
final class ReplyTouchConsumer2 implements View.OnTouchListener {
    final MicroDiaryReplyActivity activity;
    ReplyTouchConsumer2(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final boolean onTouch(View v, MotionEvent event) { return true; }
}
