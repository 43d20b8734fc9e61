/*
 * Sends a show_update_dialog broadcast that carries updateInfo, savePath and downloadUrl as
 * updateMsg, saveFileName and apkUrl, and leaves the dialog to whichever receiver handles that
 * action.
 */
package com.lanravo.update;

import android.content.Intent;

final class UpdateBroadcaster implements Runnable {
	final UpdateChecker checker;

	UpdateBroadcaster(UpdateChecker checker) {
		this.checker = checker;
	}

	public final void run() {
		Intent intent = new Intent("show_update_dialog");
		intent.putExtra("updateMsg", checker.updateInfo);
		intent.putExtra("saveFileName", checker.savePath);
		intent.putExtra("apkUrl", checker.downloadUrl);
		checker.context.sendBroadcast(intent);
	}
}
