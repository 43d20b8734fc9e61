/*
 * Records voice clips through RecorderService into a fixed directory on external storage and plays
 * them back with a MediaPlayer it owns. The state moves among idle, recording, playing and paused;
 * setState reports each change to the listener's onProgress, and failures go to onFinish with an
 * error code. stopAll runs before any new recording or playback and when playback ends; it stops
 * the service, sets recordedLength and releases the player. saveState and restoreState carry the
 * file and its length through a Bundle.
 */
package com.lanravo.image;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.lanravo.microlife.RecorderService;

import java.io.File;
import java.io.IOException;

public final class VoiceRecorder implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener {
	private Context context;
	private int state = STATE_IDLE;
	private ProgressListener listener = null;
	/**
	 * Wall-clock milliseconds at which recording or playback started; stopAll and
	 * getElapsedSeconds measure from it.
	 */
	private long startTime = 0;
	/**
	 * Whole seconds of the last recording, set by stopAll to at least 1 once a recording stops, or
	 * taken from a restored Bundle.
	 */
	private int recordedLength = 0;
	private File currentFile = null;
	private File voiceDir = null;
	private MediaPlayer player = null;
	/**
	 * The file name given to playVoiceFile, or null when seekAndPlay played currentFile; a paused
	 * clip resumes only when the same name is asked for again.
	 */
	private String playerPath = null;

	public VoiceRecorder(Context context) {
		this.context = context;
		File sdCardDir = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/lmbang/voice");
		if (!sdCardDir.exists()) {
			sdCardDir.mkdirs();
		}
		this.voiceDir = sdCardDir;
		refreshRecordingState();
	}

	public void setListener(final ProgressListener listener) {
		this.listener = listener;
	}

	private void notifyListener(final int progress) {
		if (listener != null) {
			listener.onProgress(progress);
		}
	}

	public void notifyError(final int errorCode) {
		if (listener != null) {
			listener.onFinish(errorCode);
		}
	}

	/**
	 * The listener hears only real changes, and it receives the state code itself through
	 * onProgress.
	 */
	public void setState(final int state) {
		if (state != this.state) {
			this.state = state;
			notifyListener(this.state);
		}
	}

	/**
	 * Reuses currentFile when it is already set, so the service records again into the same file;
	 * otherwise a temporary file is created in the voice directory.
	 */
	public final void startRecording(final int type, final String name,
			final String suffix, final boolean moveToUserFolder,
			final long durationInSeconds) {
		stopAll();

		if (this.currentFile == null) {
			try {
				this.currentFile = File.createTempFile("recording", suffix,
						voiceDir);
				String nameMessage = "name" + name;

				if (currentFile != null && state != STATE_RECODING
						&& state != STATE_PLAYING) {

					if (!TextUtils.isEmpty(name)) {
						if (currentFile != null) {
							String checkMessage = "TextUtils.isEmpty" + name;
							String extension;

							final String path = currentFile.getAbsolutePath();
							// The extension is everything from the last dot of the temporary path.
							// With a null suffix createTempFile uses ".tmp", so the name "memo"
							// becomes memo.tmp. If the rename fails, the temporary name is kept.
							extension = path.substring(path.lastIndexOf('.'));
							final File dest = new File(currentFile.getParent()
									+ "/" + name + extension);
							if (!TextUtils.equals(path, dest.getAbsolutePath())) {
								if (currentFile.renameTo(dest)) {
									currentFile = dest;
								}
							}
						}
					}
				}
			} catch (final IOException e) {
				// A file that cannot be created is reported as ERROR_IO, and no recording starts.
				notifyError(ERROR_IO);
				return;
			}
		}

		RecorderService.startRecording(context, type,
				this.currentFile.getAbsolutePath(), moveToUserFolder,
				durationInSeconds);

		startTime = System.currentTimeMillis();
	}

	public final void stopAll() {
		if (RecorderService.isRecording()) {
			RecorderService.stopRecording(context);
			// Truncates to whole seconds and raises a recording under a second to 1; a stop 2500
			// ms after the start gives 2. The state is not changed here; only releasing a player
			// sets it to idle.
			recordedLength = (int) ((System.currentTimeMillis() - startTime) / 1000);
			if (recordedLength == 0) {
				recordedLength = 1;
			}
		}
		if (player != null) {
			player.stop();
			player.release();
			player = null;
			setState(STATE_IDLE);
		}
	}

	/**
	 * Returns false when this object thinks it is recording but the service is not, or when a file
	 * exists with no recorded length; otherwise it returns true. When the service is recording,
	 * its start time and file are adopted and the state is set directly, so the listener is not
	 * told.
	 */
	public boolean refreshRecordingState() {
		boolean isRestartRequired = true;

		if (RecorderService.isRecording()) {
			this.state = STATE_RECODING;
			this.startTime = RecorderService.getStartTime();
			this.currentFile = new File(RecorderService.getFilePath());
		} else if (state == STATE_RECODING) {
			isRestartRequired = false;
		} else if (currentFile != null && recordedLength == 0) {
			isRestartRequired = false;
		}

		return isRestartRequired;
	}

	/**
	 * Keeps currentFile, so the next startRecording writes into the same file.
	 */
	public void discardRecording() {
		stopAll();
		recordedLength = 0;
		notifyListener(0);
	}

	/**
	 * Also forgets the file without deleting it and sets the state directly, without notifying the
	 * listener.
	 */
	public void discardRecordingVoice() {
		stopAll();
		recordedLength = 0;
		currentFile = null;
		state = STATE_IDLE;
		File sdCardDir = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/lmbang/voice");
		if (!sdCardDir.exists()) {
			sdCardDir.mkdirs();
		}
		this.voiceDir = sdCardDir;
		notifyListener(0);
	}

	public void restoreState(final Bundle state) {
		final String samplePath = state.getString("sample_path");

		if (samplePath != null) {

			final int sampleLength = state.getInt("sample_length", -1);

			if (sampleLength != -1) {
				final File file = new File(samplePath);

				if (file.exists()) {

					// Acts only when the saved file exists and differs from currentFile. The old
					// current file is then deleted from disk before the saved one is adopted.
					if (this.currentFile == null
							|| this.currentFile.getAbsolutePath().compareTo(
									file.getAbsolutePath()) != 0) {
						stopAll();

						if (this.currentFile != null) {
							this.currentFile.delete();
						}
						this.currentFile = null;
						this.recordedLength = 0;

						notifyListener(0);

						this.currentFile = file;
						this.recordedLength = sampleLength;

						notifyListener(0);
					}
				}
			}
		}
	}

	public void saveState(final Bundle outState) {
		outState.putString("sample_path", this.currentFile.getAbsolutePath());
		outState.putInt("sample_length", this.recordedLength);
	}

	/**
	 * x is a fraction of the clip's length: 0.5 on an 8000 ms clip seeks to 4000 ms. A paused
	 * player is resumed whatever file it holds. Otherwise currentFile is prepared synchronously
	 * and started, and a failure is reported through onFinish and the player is dropped.
	 */
	public void seekAndPlay(float x) {
		if (state == STATE_PAUSED) {
			startTime = System.currentTimeMillis() - player.getCurrentPosition();
			player.seekTo((int) (x * player.getDuration()));
			player.start();
			setState(STATE_PLAYING);
		} else {
			stopAll();
			player = new MediaPlayer();
			playerPath = null;
			try {
				player.setDataSource(this.currentFile.getAbsolutePath());
				player.setOnCompletionListener(this);
				player.setOnErrorListener(this);
				player.prepare();
				player.seekTo((int) (x * player.getDuration()));
				player.start();
			} catch (final IllegalArgumentException e) {
				notifyError(ERROR_INTERNAL);
				player = null;
				return;
			} catch (final IOException e) {
				notifyError(ERROR_IO);
				player = null;
				return;
			}

			startTime = System.currentTimeMillis();
			setState(STATE_PLAYING);
		}
	}

	public void playVoiceFile(float x, String pathFile) {
		// Resumes only when the paused player holds the same file name; any other name restarts
		// with a new player.
		if (state == STATE_PAUSED && TextUtils.equals(pathFile, playerPath)) {
			startTime = System.currentTimeMillis() - player.getCurrentPosition();
			player.seekTo((int) (x * player.getDuration()));
			player.start();
			setState(STATE_PLAYING);
		} else {

			stopAll();
			player = new MediaPlayer();
			playerPath = pathFile;
			try {
				String dirMessage = "Environment.getExternalStorageDirectory().getAbsolutePath()"
						+ Environment.getExternalStorageDirectory().getAbsolutePath() + "/lmbang/voice/" + pathFile;
				player.setDataSource(Environment.getExternalStorageDirectory()
						.getAbsolutePath() + "/lmbang/voice/" + pathFile);
				player.setOnCompletionListener(this);
				player.setOnErrorListener(this);
				player.prepare();
				player.seekTo((int) (x * player.getDuration()));
				player.start();
			} catch (final IllegalArgumentException e) {
				notifyError(ERROR_INTERNAL);
				player = null;
				return;
			} catch (final IOException e) {
				notifyError(ERROR_IO);
				player = null;
				return;
			}

			startTime = System.currentTimeMillis();
			setState(STATE_PLAYING);
		}
	}

	public void pausePlayback() {
		if (player != null) {
			player.pause();
			setState(STATE_PAUSED);
		}
	}

	/**
	 * A null or empty name gives false; any other name is looked up inside voiceDir.
	 */
	public boolean hasVoiceFile(String pathFile) {
		boolean b = false;
		if (!TextUtils.isEmpty(pathFile)) {
			File f = new File(voiceDir.getAbsolutePath() + "/" + pathFile);
			if (f.exists()) {
				b = true;
			}
		}

		return b;

	}

	public String getVoiceDirPath() {
		return voiceDir.getAbsolutePath();
	}

	@Override
	public void onCompletion(final MediaPlayer mp) {
		// Releasing the player here returns the state to idle, so the next play call builds a new
		// player.
		stopAll();
	}

	@Override
	public boolean onError(final MediaPlayer mp, final int what,
			final int extra) {
		stopAll();
		notifyError(ERROR_IO);

		// Returning true marks the error as handled, so MediaPlayer does not also call
		// onCompletion.
		return true;
	}

	public int getState() {
		return state;
	}

	public int getRecordedLength() {
		return recordedLength;
	}

	public File getCurrentFile() {
		return currentFile;
	}

	public int getRecordingDuration() {
		return state != STATE_RECODING ? 0 : RecorderService.getRecordingDuration();
	}

	public int getElapsedSeconds() {

		// While recording, this counts seconds since startTime; while playing or paused it reads
		// the player's position; any other state gives 0.
		return state == STATE_RECODING ? (int) ((System.currentTimeMillis() - startTime) / 1000)
				: (state == STATE_PLAYING || state == STATE_PAUSED)
						&& player != null ? player.getCurrentPosition() / 1000 : 0;
	}

	public float getPlaybackProgress() {
		// A position of 2000 ms in an 8000 ms clip gives 0.25; with no player it returns 0.
		return (player != null ? ((float) player.getCurrentPosition() / player
				.getDuration()) : 0);
	}

	/**
	 * The state codes are also what the listener receives through onProgress, so idle looks the
	 * same as the 0 sent after a discard.
	 */
	public static final int STATE_IDLE = 0;

	public static final int STATE_RECODING = 1;

	public static final int STATE_PLAYING = 2;

	public static final int STATE_PAUSED = 3;

	public static final int ERROR_IO = 1;

	public static final int ERROR_INTERNAL = 2;
}
