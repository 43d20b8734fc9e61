/*
 * Dialog button handler that starts a new DeleteStatusThread for the details activity on any
 * click, so the thread's work runs off the UI thread.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class DialogConfirmListener
implements DialogInterface.OnClickListener
{
    final MicroDiaryDetailsActivity activity;

    DialogConfirmListener(MicroDiaryDetailsActivity paramMicroDiaryDetailsActivity)
    {
        activity = paramMicroDiaryDetailsActivity;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        new DeleteStatusThread(this.activity).start();
    }
}
