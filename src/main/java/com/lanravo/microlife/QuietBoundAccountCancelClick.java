/*
 * Negative-button handler for the quiet bound-account dialog; its onClick has no body, so pressing
 * cancel only lets the dialog close.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

// AlertDialog click: "取消" for quiet login (no-op)
final class QuietBoundAccountCancelClick implements DialogInterface.OnClickListener {
    final ShowBoundAccountDialogQuiet dialog;

    QuietBoundAccountCancelClick(ShowBoundAccountDialogQuiet dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
