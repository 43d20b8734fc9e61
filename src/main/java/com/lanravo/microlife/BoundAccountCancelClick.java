package com.lanravo.microlife;

import android.content.DialogInterface;

// AlertDialog click: "取消" button in account binding dialog
final class BoundAccountCancelClick implements DialogInterface.OnClickListener {
    final ShowBoundAccountDialog dialog;

    BoundAccountCancelClick(ShowBoundAccountDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Left empty on purpose; the dialog closes and nothing else happens.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
