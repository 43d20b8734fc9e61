/*
 * Turns the bind-status code from BindStatusLoader into a label and a click action for the
 * settings account row.
 */
package com.lanravo.microlife;

final class BindStatusUpdater implements Runnable {

	final BindStatusLoader loader;
	private final int group;

	BindStatusUpdater(BindStatusLoader loader, int group) {
		this.loader = loader;
		this.group = group;
	}

	public void run() {
		// Codes: -1 means loading failed, 0 not bound (a tap opens upload), 1 under review and 2
		// bound (a tap offers unbinding); any other value leaves the label and listener unchanged.
		switch (group) {
		case -1:
			loader.settings.versionText.setText("获取绑定信息失败");
			// A null listener makes the row do nothing when tapped.
			loader.settings.accountLayout.setOnClickListener(null);
			break;
		case 0:
			loader.settings.versionText.setText("未绑定");
			loader.settings.accountLayout.setOnClickListener(new UnbindUploadClickListener(this));
			break;
		case 1:
			loader.settings.versionText.setText("审核中");
			loader.settings.accountLayout.setOnClickListener(null);
			break;
		case 2:
			loader.settings.versionText.setText("已绑定");
			loader.settings.accountLayout.setOnClickListener(new UnbindConfirmClickListener(this));
			break;
		}
	}

}
