/*
 * Popup dismiss listener for the details activity whose onDismiss does nothing, so dismissing the
 * popup has no further effect.
 */
package com.lanravo.microlife;

import android.widget.PopupWindow;

final class PopupDismissListener
implements PopupWindow.OnDismissListener
{
    final MicroDiaryDetailsActivity activity;

    PopupDismissListener(MicroDiaryDetailsActivity paramMicroDiaryDetailsActivity)
    {
        activity = paramMicroDiaryDetailsActivity;
    }

    public final void onDismiss()
    {
    }
}
