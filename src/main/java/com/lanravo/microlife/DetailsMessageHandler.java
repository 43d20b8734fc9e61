/*
 * Handler on the details activity that applies results posted by worker threads: 266 after a
 * successful details load, 267 after a failed one, 282 after a successful delete and 283 after a
 * failed one. Case 266 sets the like button icon, decides the empty view, binds the comment list,
 * then fetches the voice clip only to read its duration for the time label. The 266, 267 and 283
 * paths end in dismissLoading, and 282 reaches it by falling through.
 */
package com.lanravo.microlife;

import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.lanravo.adapter.FriendListAdapter;
import com.lanravo.image.FileDownloader;

import java.io.IOException;

final class DetailsMessageHandler extends Handler {
	// 回主线程刷数据
	final MicroDiaryDetailsActivity activity;

	DetailsMessageHandler(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
			case 266 :
				// likeType 0 takes love_normal; any other value takes loveed_normal.
				if (activity.likeType == 0) {//红心
					activity.likeDrawable = activity
							.getResources()
							.getDrawable(R.drawable.love_normal);
					activity.likeButton.setBackgroundDrawable(activity.likeDrawable);
				} else {
					activity.likeDrawable = activity
							.getResources()
							.getDrawable(R.drawable.loveed_normal);
					activity.likeButton.setBackgroundDrawable(activity.likeDrawable);
				}
				// With no comments the empty view is shown only when there are also no pictures; a
				// picture diary keeps the empty view that DetailsRefresher hid.
				if (activity.friendList.size() > 0) {
					activity.emptyView.setVisibility(View.GONE);
				} else {
					if (activity.pictures.size() <= 0) {
						activity.emptyView.setVisibility(View.VISIBLE);
					}
				}
				activity.friendAdapter = new FriendListAdapter(activity,
						activity.friendList);
				activity.friendListView.setAdapter(activity.friendAdapter);
				slifenvoice();
				activity.dismissLoading();
				break;
			case 267 :
				activity.dismissLoading();
				break;
			case 282 :
				activity.finish();
				Toast.makeText(activity, "删除日记成功！", Toast.LENGTH_SHORT).show();
				// 继续执行下一分支
			case 283 :
				activity.dismissLoading();
				break;
			default :
				break;
		}
	}

	/**
	 * Download and prepare both run synchronously inside handleMessage, so they block this
	 * handler's thread until done.
	 */
	private void slifenvoice() {
		if ((activity.audioUrl != null) && !"".equals(activity.audioUrl)) {// 声音
			FileDownloader mFileDownloader;
			try {
				mFileDownloader = new FileDownloader();
				// A result of 0 counts as success; if construction or the download throws,
				// downloadResult keeps its earlier value, which then decides whether the player is
				// opened.
				activity.downloadResult = mFileDownloader
						.downloadFile(activity.audioUrl, Environment
								.getExternalStorageDirectory().getAbsolutePath()
								+ "/lmbang/voice", "other_temp_audio.mp3");
			} catch (final Exception e) {
				e.printStackTrace();
			}
			if (activity.downloadResult == 0) {
				try {
					activity.mediaPlayer = new MediaPlayer();
					activity.mediaPlayer.reset();
					// The path must match the folder and file name given to downloadFile above.
					activity.mediaPlayer.setDataSource(Environment
							.getExternalStorageDirectory().getAbsolutePath()
							+ "/lmbang/voice/other_temp_audio.mp3");
					activity.mediaPlayer.prepare();
					activity.mediaPlayer.start();

					activity.audioDuration = activity.mediaPlayer.getDuration();
					// Stopping right after start only serves to read the duration. The player is
					// then released and dropped.
					activity.mediaPlayer.stop();
					activity.mediaPlayer.release();
					activity.mediaPlayer = null;

					activity.audioTimeText.setText(AppUtils.formatDuration(activity.audioDuration));
					activity.audioTimeString = AppUtils.formatDuration(activity.audioDuration);
				} catch (final IllegalArgumentException e) {
					e.printStackTrace();
				} catch (final IllegalStateException e) {
					e.printStackTrace();
				} catch (final IOException e) {
					e.printStackTrace();
				} finally {
					// Frees the player when prepare or start threw before the explicit release;
					// after a normal pass mediaPlayer is already null and this is skipped.
					if (activity.mediaPlayer != null) {
						activity.mediaPlayer.release();
						activity.mediaPlayer = null;
					}
				}
			}
		}
	}
}
