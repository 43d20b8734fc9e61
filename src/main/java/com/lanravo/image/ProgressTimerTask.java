/*
 * Runs on the Timer thread and asks for a seek bar update only while audio is playing and the user
 * is not pressing the bar.
 */
package com.lanravo.image;

import java.util.TimerTask;

final class ProgressTimerTask extends TimerTask {
    final AudioPlayer player;
    
    ProgressTimerTask(AudioPlayer player) {
        this.player = player;
    }
    
	@Override
	public final void run() {
		if (player.mediaPlayer!=null&&player.mediaPlayer.isPlaying() && !player.seekBar.isPressed()) {
			player.progressHandler.sendEmptyMessage(0);
		}
	}
}
