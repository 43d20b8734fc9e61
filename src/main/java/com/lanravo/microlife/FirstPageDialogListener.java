/*
 * Other button of the version dialog: it records the check time with saveCheckVersionTime and
 * dismisses the dialog, but starts no download.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.content.DialogInterface;

final class FirstPageDialogListener implements DialogInterface.OnClickListener {
    final MaMaBang_First_Page activity;
    private final Context context;
    
    FirstPageDialogListener(MaMaBang_First_Page activity, Context context) {
        this.activity = activity;
        this.context = context;
    }
    
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MaMaBang_First_Page.saveCheckVersionTime(context);
		dialog.dismiss();
	}
}
