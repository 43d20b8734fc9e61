/*
 * Touch listener for the details activity that returns true for every event, marking each touch as
 * consumed so the view it is attached to never handles it.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class MicroDiaryDetailsActivityConsumeTouchListener
implements View.OnTouchListener
{
    final MicroDiaryDetailsActivity activity;

    MicroDiaryDetailsActivityConsumeTouchListener(MicroDiaryDetailsActivity paramMicroDiaryDetailsActivity)
    {
        activity = paramMicroDiaryDetailsActivity;
    }

    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        return true;
    }
}
