/*
 * Touch interceptor for the long-press popup. It closes the popup only on touches outside it.
 */
package com.lanravo.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

final class PrivateChatPopupTouchListener implements View.OnTouchListener
{
    final PrivateChatMessageLongClickListener owner;
    private final PopupWindow window;

    PrivateChatPopupTouchListener(PrivateChatMessageLongClickListener owner, PopupWindow window)
    {
        this.owner = owner;
        this.window = window;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        boolean dismissOnTouch;

        // dismiss on a touch outside the popup
        if (event.getAction() == 4)
        {
            // Action 4 is MotionEvent.ACTION_OUTSIDE, which is delivered because the popup is made
            // outside-touchable.
            window.dismiss();
            dismissOnTouch = true;
        }
        else
        {
            dismissOnTouch = false;
        }

        // true consumes only that outside touch. false lets every other event reach the popup's
        // buttons.
        return dismissOnTouch;
    }
}
