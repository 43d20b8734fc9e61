/*
 * Dialog button handler that dismisses the dialog first and then calls markCancelled on the first
 * page.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class FirstPageDialogActionListener implements DialogInterface.OnClickListener {
    final MaMaBang_First_Page activity;

    FirstPageDialogActionListener(MaMaBang_First_Page activity) {
        this.activity = activity;
    }
    
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.markCancelled();
	}
}
