package com.lanravo.microlife;

final class SettingsSaveRunnable implements Runnable {

	final Settings settings;

	SettingsSaveRunnable(Settings settings) {
		this.settings = settings;
	}

	public void run() {
		// Saves fixed field strings with the current nick, then runs setBind.
		settings.saveTaoBaoInfo("name", "phone", "id_card", settings.nick);
		settings.setBind();
	}

}
