/*
 * Sets the settings screen to the not-bound label and makes a tap on the account row open the
 * upload screen.
 */
package com.lanravo.microlife;

final class BindStatusInitRunnable implements Runnable {

	final Settings settings;

	BindStatusInitRunnable(Settings settings) {
		this.settings = settings;
	}

	public void run() {
		settings.versionText.setText("未绑定");
		settings.accountLayout.setOnClickListener(new TaobaoUploadClickListener(this));
	}

}
