package com.lanravo.microlife;

import android.content.DialogInterface;

final class DismissDialogListener4 implements DialogInterface.OnClickListener {
    final More more;
    DismissDialogListener4(More more) { this.more = more; }
    /**
     * Removes dialog 299 from the More activity when the button is clicked.
     */
    @Override public final void onClick(DialogInterface dialog, int which) { this.more.removeDialog(299); }
}
