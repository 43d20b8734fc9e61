/*
 * Dialog button listener that records the version-check time through a static WoDeBangActivity
 * helper and then closes the dialog, with no download step.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.content.DialogInterface;

// Referenced classes of package com.lanravo.microlife:
// WoDeBangActivity

final class ClearDialogListener implements DialogInterface.OnClickListener {
	final WoDeBangActivity activity;
	/**
	 * Context handed to saveCheckVersionTime, which may differ from the activity field.
	 */
	private final Context context;

	ClearDialogListener(WoDeBangActivity wodebangactivity, Context context1) {
		activity = wodebangactivity;
		context = context1;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// The time is saved before dismiss, so it is kept whichever button index i arrives. The
		// index is ignored.
		WoDeBangActivity.saveCheckVersionTime(context);
		dialoginterface.dismiss();
	}
}
