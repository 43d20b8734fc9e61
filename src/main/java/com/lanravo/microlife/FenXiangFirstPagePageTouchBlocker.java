/*
 * Touch listener for the share page whose onTouch consumes every event without looking at it.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

// Swallows every touch so nothing underneath reacts
final class FenXiangFirstPagePageTouchBlocker implements View.OnTouchListener {
    final FenXiang_First_Page page;

    FenXiangFirstPagePageTouchBlocker(FenXiang_First_Page fenXiang_First_Page) {
        this.page = fenXiang_First_Page;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true tells Android the event is handled, so it goes no further.
        return true;
    }
}
