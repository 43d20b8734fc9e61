/*
 * Closes the dialog on a button press and sets the activity's cancelled flag. ImageDownloadTask
 * checks that flag after each written chunk to stop the download.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class WoDeBangActivityDialogDismissListener implements DialogInterface.OnClickListener {
    final WoDeBangActivity activity;

    WoDeBangActivityDialogDismissListener(final WoDeBangActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        this.activity.cancelled = true;
    }
}
