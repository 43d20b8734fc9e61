/*
 * Dialog button handler that removes the details activity's managed dialog 280, dismissing it and
 * dropping its cached instance so the next showDialog(280) builds it afresh.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener
{
    final MicroDiaryDetailsActivity activity;

    DialogDismissListener(MicroDiaryDetailsActivity paramMicroDiaryDetailsActivity)
    {
        activity = paramMicroDiaryDetailsActivity;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        this.activity.removeDialog(280);
    }
}
