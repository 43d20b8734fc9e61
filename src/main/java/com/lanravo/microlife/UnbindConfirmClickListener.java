/*
 * Asks the user in a dialog on the settings screen to confirm unbinding; OK hands off to
 * UnbindDialogOkListener, and cancel just closes the dialog.
 */
package com.lanravo.microlife;

import android.app.AlertDialog;
import android.view.View;

final class UnbindConfirmClickListener implements View.OnClickListener {

	final BindStatusUpdater updater;

	UnbindConfirmClickListener(BindStatusUpdater updater) {
		this.updater = updater;
	}

	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(updater.loader.settings);
		builder.setTitle("解除淘宝绑定");
		builder.setMessage("确定解除淘宝绑定？");
		builder.setPositiveButton("确定", new UnbindDialogOkListener(this));
		builder.setNegativeButton("取消", null);
		builder.create().show();
	}

}
