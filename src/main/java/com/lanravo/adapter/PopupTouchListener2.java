package com.lanravo.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Dismisses the popup when a touch lands outside it.
 */
final class PopupTouchListener2 implements View.OnTouchListener
{
    final MessageLongClickListener2 owner;
    private final PopupWindow window;

    PopupTouchListener2(MessageLongClickListener2 owner, PopupWindow window)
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
            window.dismiss();
            dismissOnTouch = true;
        }
        else
        {
            dismissOnTouch = false;
        }

        return dismissOnTouch;
    }
}
