/*
 * Touch interceptor for the message popup menu that closes the popup when a touch lands outside
 * it.
 */
package com.lanravo.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

final class PopupTouchDismissListener implements View.OnTouchListener {
    final MessageLongClickListener menuListener;
    private final PopupWindow popupWindow;

    PopupTouchDismissListener(MessageLongClickListener menuListener, PopupWindow popupWindow) {
        this.menuListener = menuListener;
        this.popupWindow = popupWindow;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Action 4 is MotionEvent.ACTION_OUTSIDE. That event is consumed after dismissing; any
        // other event returns false, so the popup handles it as usual.
        if (event.getAction() == 4) {
            this.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
