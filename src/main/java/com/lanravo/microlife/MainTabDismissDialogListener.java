package com.lanravo.microlife;

import android.content.DialogInterface;

final class MainTabDismissDialogListener implements DialogInterface.OnClickListener {
	final MainTab tab;

	MainTabDismissDialogListener(MainTab tab) {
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
