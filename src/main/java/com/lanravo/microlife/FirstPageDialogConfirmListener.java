/*
 * Confirm handler of the version dialog: it dismisses the dialog, records the check time with
 * saveCheckVersionTime, and then opens the download dialog with the same context.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.content.DialogInterface;

final class FirstPageDialogConfirmListener implements DialogInterface.OnClickListener {
    final MaMaBang_First_Page activity;
    private final Context context;

    FirstPageDialogConfirmListener(MaMaBang_First_Page activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Recorded before the download dialog opens, so the time is stored whatever happens in
        // that dialog.
        MaMaBang_First_Page.saveCheckVersionTime(context);
        activity.showDownloadDialog(context);
    }
}
