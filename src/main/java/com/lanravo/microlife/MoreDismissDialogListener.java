/*
 * Any button click removes More's managed dialog 299, so a later showDialog with that id builds
 * the dialog anew.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class MoreDismissDialogListener implements DialogInterface.OnClickListener {
    final More more;
    MoreDismissDialogListener(More more) { this.more = more; }
    @Override public final void onClick(DialogInterface dialog, int which) { this.more.removeDialog(299); }
}
