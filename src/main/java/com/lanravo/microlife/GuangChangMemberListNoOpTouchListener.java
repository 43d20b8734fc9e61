/*
 * Touch listener that returns true for every event, so the event counts as consumed and the view's
 * own onTouchEvent is not called.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class GuangChangMemberListNoOpTouchListener implements View.OnTouchListener {
    final GuangChang_member_list outerActivity;

    GuangChangMemberListNoOpTouchListener(GuangChang_member_list _activity) {
        outerActivity = _activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
