/*
 * On OK, shows the settings progress layout on the UI thread, then runs UnbindRunnable on a new
 * thread so that cancelVerify and the refresh do not block the UI.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.view.View;

final class UnbindDialogOkListener implements DialogInterface.OnClickListener {

	final UnbindConfirmClickListener confirmListener;

	UnbindDialogOkListener(UnbindConfirmClickListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	public void onClick(DialogInterface dialog, int which) {

		confirmListener.updater.loader.settings.progressLayout.setVisibility(View.VISIBLE);
		Thread unbindThread = new Thread(new UnbindRunnable(this));
		unbindThread.start();
	}

}
