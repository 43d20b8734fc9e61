package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows touches on the progress layout so the list beneath it does not react while loading.
 */
final class MicroDiaryReplyActivityTouchConsumer implements View.OnTouchListener {
    final MicroDiaryReplyActivity activity;
    MicroDiaryReplyActivityTouchConsumer(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final boolean onTouch(View v, MotionEvent event) { return true; }
}
