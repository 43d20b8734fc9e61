package com.lanravo.microlife;

import android.content.DialogInterface;

final class DismissDialogListener3 implements DialogInterface.OnClickListener {
	final MainTab tab;

	DismissDialogListener3(MainTab tab) {
		this.tab = tab;
	}

	/**
	 * Only closes the dialog.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
