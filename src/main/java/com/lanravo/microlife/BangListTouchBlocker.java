/*
 * Touch listener that returns true for every event, consuming each touch so the view it is set on
 * never handles it itself.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class BangListTouchBlocker implements View.OnTouchListener {
    BangListTouchBlocker(GuangChang_bang_list list) {
        this.list = list;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }

    final GuangChang_bang_list list;
}
