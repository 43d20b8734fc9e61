/*
 * Dialog button listener that closes the dialog, records the version-check time and then opens the
 * download dialog. ClearDialogListener only records the time.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.content.DialogInterface;

// Referenced classes of package com.lanravo.microlife:
// WoDeBangActivity

final class WoDeBangActivityConfirmDialogListener implements DialogInterface.OnClickListener {
	final WoDeBangActivity activity;
	/**
	 * Context passed both to the static time saver and to showDownloadDialog.
	 */
	private final Context context;

	WoDeBangActivityConfirmDialogListener(WoDeBangActivity wodebangactivity, Context context1) {
		activity = wodebangactivity;
		context = context1;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// The dialog is dismissed before the time is saved and before showDownloadDialog opens the
		// next dialog, so the two dialogs are not shown at once.
		dialoginterface.dismiss();
		WoDeBangActivity.saveCheckVersionTime(context);
		activity.showDownloadDialog(context);
	}
}
