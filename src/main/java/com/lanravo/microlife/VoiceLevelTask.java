package com.lanravo.microlife;

import java.util.TimerTask;

/**
 * Reads the microphone level of SendSecretSmsNew's recording while the button is held.
 */
final class VoiceLevelTask extends TimerTask {
	final SendSecretSmsNew activity;

	VoiceLevelTask(SendSecretSmsNew activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.readVoiceLevel();
	}
}
