/*
 * Returning true marks every touch as handled, so the attached view's own touch handling never
 * runs and the event stops there.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

/**
 * 消费所有触摸事件
 */
final class MoreConsumeTouchListener implements View.OnTouchListener {
    final More more;
    MoreConsumeTouchListener(More more) { this.more = more; }
    @Override public final boolean onTouch(View v, MotionEvent event) { return true; }
}
