/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class MemberConsumeTouchListener implements View.OnTouchListener {
    final Member member;

    MemberConsumeTouchListener(Member member) {
        this.member = member;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
