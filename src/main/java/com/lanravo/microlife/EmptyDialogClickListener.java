/*
 * onClick has an empty body and ignores the dialog, the button and the stored activity, so its
 * button triggers nothing beyond the dialog's own behavior.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing.
 */
final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final GroupChatMsgHistoryActivity activity;

    EmptyDialogClickListener(GroupChatMsgHistoryActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
