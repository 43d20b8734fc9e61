/*
 * Touch listener for the bang picker page whose onTouch consumes every event without looking at
 * it.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

// Swallows every touch so nothing underneath reacts
final class BangPickerTouchBlocker implements View.OnTouchListener {
    final FenXiang_XuanZeBang page;

    BangPickerTouchBlocker(FenXiang_XuanZeBang fenXiang_XuanZeBang) {
        this.page = fenXiang_XuanZeBang;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true tells Android the event is handled, so it goes no further.
        return true;
    }
}
