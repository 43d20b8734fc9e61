/*
 * Final UI-thread step of the update check. It turns the result code into a toast and closes the
 * progress dialog.
 */
package com.lanravo.microlife;

import android.app.ProgressDialog;
import android.widget.Toast;

final class UpdateResultDisplay implements Runnable {
    final UpdateCheckTask parent;
    private final int resultCode;
    private final ProgressDialog dialog;

    UpdateResultDisplay(UpdateCheckTask parent, int resultCode, ProgressDialog dialog) {
        this.parent = parent;
        this.resultCode = resultCode;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Only codes 0 and 1 show a toast, each with its own fixed text. Any other code, such as
        // 2, shows none here.
        if (resultCode == 0) {
            Toast.makeText(parent.owner.settings, "\u68c0\u67e5\u66f4\u65b0\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", 1).show();
        } else if (resultCode == 1) {
            Toast.makeText(parent.owner.settings, "\u5f53\u524d\u7248\u672c\u662f\u6700\u65b0\u7248\uff0c\u65e0\u9700\u66f4\u65b0", 1).show();
        }
        // The dialog is dismissed for every code, so it closes whatever the result.
        dialog.dismiss();
    }
}
