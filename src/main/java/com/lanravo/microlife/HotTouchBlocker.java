/*
 * Touch listener that returns true for every event, so each touch counts as consumed by its view.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class HotTouchBlocker implements View.OnTouchListener {
    final GroupChatHot hot;

    HotTouchBlocker(GroupChatHot groupChatHot) {
        this.hot = groupChatHot;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
