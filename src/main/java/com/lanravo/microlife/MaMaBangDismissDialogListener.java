/*
 * Dialog button handler that only dismisses the dialog and changes nothing in the activity.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class MaMaBangDismissDialogListener implements DialogInterface.OnClickListener {
    final MaMaBang activity;
    
    MaMaBangDismissDialogListener(MaMaBang activity) {
        this.activity = activity;
    }
    
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
