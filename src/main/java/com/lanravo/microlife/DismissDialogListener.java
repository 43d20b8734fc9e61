/*
 * Dialog button listener that closes the clicked dialog and does nothing else, whichever button
 * was pressed.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    final GroupChatPlaceShow show;

    DismissDialogListener(GroupChatPlaceShow show) {
        this.show = show;
    }

    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
