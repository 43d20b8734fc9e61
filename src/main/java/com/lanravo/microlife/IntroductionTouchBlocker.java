/*
 * Touch listener that always returns true, so every touch is consumed here and the view's own
 * touch handling does not get it.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class IntroductionTouchBlocker implements View.OnTouchListener {
    final GroupChatSetIntroduction introduction;

    IntroductionTouchBlocker(GroupChatSetIntroduction introduction) {
        this.introduction = introduction;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
