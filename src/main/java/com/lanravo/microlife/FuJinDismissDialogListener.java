/*
 * Dialog button listener that dismisses the dialog it came from, whichever button was pressed.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class FuJinDismissDialogListener implements DialogInterface.OnClickListener {

	FuJinDismissDialogListener(Fu_jin paramFu_jin) {
		fuJin = paramFu_jin;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}

	final Fu_jin fuJin;
}
