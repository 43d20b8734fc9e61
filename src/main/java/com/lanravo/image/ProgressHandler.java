/*
 * Sets the seek bar to the playback position scaled to the bar's maximum. With a maximum of 100, a
 * position of 30000 ms and a duration of 120000 ms it sets 25; a zero duration leaves the bar
 * unchanged.
 */
package com.lanravo.image;

import android.os.Handler;
import android.os.Message;

final class ProgressHandler extends Handler {
	final AudioPlayer player;

	ProgressHandler(AudioPlayer player) {
		this.player = player;
	}

	@Override
	public final void handleMessage(Message msg) {
		int position = player.mediaPlayer.getCurrentPosition();
		int duration = player.mediaPlayer.getDuration();

		if (duration > 0) {
			long pos = player.seekBar.getMax() * position / duration;
			player.seekBar.setProgress((int) pos);
		}
	}
}
