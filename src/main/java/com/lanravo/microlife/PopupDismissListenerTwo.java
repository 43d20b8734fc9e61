/*
 * Second popup dismiss listener for the details activity; its onDismiss is also empty, so
 * dismissal triggers no further action.
 */
package com.lanravo.microlife;

import android.widget.PopupWindow;

final class PopupDismissListenerTwo
implements PopupWindow.OnDismissListener
{
    final MicroDiaryDetailsActivity activity;

    PopupDismissListenerTwo(MicroDiaryDetailsActivity paramMicroDiaryDetailsActivity)
    {
        activity = paramMicroDiaryDetailsActivity;
    }

    public final void onDismiss()
    {
    }
}
