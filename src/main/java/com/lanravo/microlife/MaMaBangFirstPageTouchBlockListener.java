/*
 * Touch listener that consumes every touch event by returning true. The view it is attached to
 * swallows all touches, so no further handling of them takes place.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class MaMaBangFirstPageTouchBlockListener implements View.OnTouchListener {
    final MaMaBang_First_Page page;
    
    MaMaBangFirstPageTouchBlockListener(MaMaBang_First_Page page) {
        this.page = page;
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        return true;
    }
}
