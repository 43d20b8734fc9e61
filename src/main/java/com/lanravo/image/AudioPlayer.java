/*
 * Streams audio from a URL through an Android MediaPlayer and keeps a SeekBar in step with it. The
 * constructor registers the buffering and prepared listeners and schedules a timer task every
 * second. That task posts to ProgressHandler, which sets the bar from the position and duration.
 * play resets the player and prepares it asynchronously, and onPrepared starts playback once it is
 * ready.
 */
package com.lanravo.image;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.widget.SeekBar;

import com.lanravo.microlife.AppUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public final class AudioPlayer implements MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
	public MediaPlayer mediaPlayer;
	private Timer progressTimer = new Timer();
	TimerTask progressTask = new ProgressTimerTask(this);
	SeekBar seekBar;

	public AudioPlayer(SeekBar seekBar) {
		this.seekBar = seekBar;
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnBufferingUpdateListener(this);
			mediaPlayer.setOnPreparedListener(this);
		} catch (Exception e) {
			Log.e("mediaPlayer", "error", e);
		}

		// Runs at once, then every 1000 ms on the Timer's own thread; the task only posts a
		// message, so the seek bar is changed on the handler's thread.
		progressTimer.schedule(progressTask, 0, 1000);
	}

	public void play(final String videoUrl) {
		try {
			mediaPlayer.reset();
			Log.v("tag", "videoUrl" + videoUrl);
			mediaPlayer.setDataSource(videoUrl);
			// prepareAsync returns at once; playback begins later in onPrepared.
			mediaPlayer.prepareAsync();
			Log.v("tag", AppUtils.secondsToString(mediaPlayer.getDuration())+ "Tools.secondsToString()");
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Field initializers run before the constructor body, so this handler exists before the timer
	 * task can use it; it is bound to the Looper of the thread that builds the player.
	 */
	Handler progressHandler = new ProgressHandler(this);

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		seekBar.setSecondaryProgress(percent);
		// Divides by the duration only once it is known; before that it can be 0.
		int duration = mediaPlayer.getDuration();
		int currentProgress = duration > 0 ? seekBar.getMax() * mediaPlayer.getCurrentPosition()
				/ duration : 0;
		Log.e(currentProgress + "% play", percent + "% buffer");
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.e("mediaPlayer", "onCompletion");
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
		Log.e("mediaPlayer", "onPrepared");
	}

	public void pausePlayback() {
		mediaPlayer.pause();
	}
}
