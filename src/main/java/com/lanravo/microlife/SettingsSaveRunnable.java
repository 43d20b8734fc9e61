package com.lanravo.microlife;

final class SettingsSaveRunnable implements Runnable {

	final Settings settings;

	SettingsSaveRunnable(Settings settings) {
		this.settings = settings;
	}

	public void run() {
		// Saves fixed field strings with the current nick, then refreshes the shop status.
		settings.verifyShop("name", "phone", "id_card", settings.nick);
		settings.refreshShopStatus();
	}

}
