/*
 * Plays or stops a voice message when its bubble is tapped. The adapter's selectedIndex, playing,
 * autoScroll and animation fields are shared by all voice bubbles: a tap first marks an unread
 * incoming message read, then stops and resets any other bubble that was playing, and finally
 * either starts this one or, if it was already playing, stops it. Before playing, a missing local
 * file is downloaded into the voice folder on external storage, using fileName as the URL for "lm"
 * messages or the qiniuHost otherwise, and the name is handed to adapter.callback.playVoiceFile.
 */
package com.lanravo.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanravo.microlife.Login;
import com.lanravo.microlife.R;
import com.lanravo.model.PhotoRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

// 播放语音
class VoicePlayClickListener implements OnClickListener {
	final GroupChatMessageAdapter adapter;
	/**
	 * List position of this bubble; compared with adapter.selectedIndex and mapped to the messages
	 * index size - 1 - position.
	 */
	private final int position;
	private final String uid;
	private final PhotoRecord message;
	private final MessageViewHolder holder;
	/**
	 * List container whose children are looked up to reset the previously playing bubble.
	 */
	private final ViewGroup container;
	/**
	 * Voice file name, with or without an extension; for "lm" messages it is also the full
	 * download URL.
	 */
	private final String fileName;

	VoicePlayClickListener(GroupChatMessageAdapter adapter, int position, String uid,
			PhotoRecord message, MessageViewHolder holder, ViewGroup container,
			String fileName) {
		this.adapter = adapter;
		this.position = position;
		this.uid = uid;
		this.message = message;
		this.holder = holder;
		this.container = container;
		this.fileName = fileName;
	}

	@Override
	public void onClick(View v) {
		String mPositionString = "myposition" + adapter.selectedIndex;
		String mPositionString2 = "mposition" + position;
		String mBoolean1 = "rightBln" + adapter.playing;
		if (!uid.equals(Login.getUid(adapter.context))
				&& "0".equals(message.getHours())) {

			// Only another user's message whose getHours value is "0" counts as unread; if its
			// unreadIcon exists, the icon is hidden, the list entry at the reversed index is set
			// to "1" and markAsRead runs on a new thread.
			if (holder.unreadIcon != null) {
				holder.unreadIcon.setVisibility(View.GONE);

				String dsta = "groupChatMsg.getDatabaseId()"
						+ message.getTitle();

				((PhotoRecord) adapter.messages.get(adapter.messages.size() - 1 - position))
						.setHours("1");
				new MsgIdLookupThread(this, message).start();
			}
		}

		// 停止上一条正在播放的语音
		if (adapter.selectedIndex >= 0 && adapter.selectedIndex != position) {
			// Runs only when a different bubble is selected: playing true means that bubble was
			// one's own, so its right_image gets the send icon; false means an incoming one, whose
			// left_image gets the receive icon.
			if (adapter.playing) {
				try {

					// The old bubble is looked up as container child selectedIndex + 1; if that
					// child is missing, the exception is printed and the icon reset is skipped.
					holder.rightVoiceIcon = (ImageView) container
							.getChildAt(adapter.selectedIndex + 1)
							.findViewById(R.id.right_image);

					holder.rightVoiceIcon
							.setImageResource(R.drawable.group_chat_voice_send);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Setting autoScroll true lets the check below start the tapped message once the
				// old one is stopped.
				adapter.autoScroll = true;
				if (adapter.animation != null && adapter.animation.isRunning()) {
					adapter.animation.stop();
				}
			} else {
				try {
					holder.rightVoiceIcon = (ImageView) container
							.getChildAt(adapter.selectedIndex + 1)
							.findViewById(R.id.left_image);
					holder.rightVoiceIcon
							.setImageResource(R.drawable.group_chat_voice_receive);
				} catch (Exception e) {
					e.printStackTrace();
				}

				adapter.autoScroll = true;
				if (adapter.animation != null && adapter.animation.isRunning()) {
					adapter.animation.stop();
				}
			}
			// -1 marks that no bubble is selected.
			adapter.selectedIndex = -1;
			try {

				adapter.callback.stopAll();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		// autoScroll is the play/stop toggle. With autoScroll true and selectedIndex -1: tapping A
		// starts it and sets autoScroll false; tapping A again takes the else branch, which stops
		// it and sets autoScroll true; tapping B while A plays stops A in the block above, re-arms
		// autoScroll and starts B.
		if (adapter.autoScroll) {

			adapter.selectedIndex = position;

			adapter.autoScroll = false;
			try {
				String audioUrl = null;

				// "lm" messages use fileName as the whole URL; others are fetched from qiniuHost
				// by name.
				if ("lm".equals(message.getDistrict())) {

					audioUrl = fileName;
				} else {

					audioUrl = "http://" + GroupChatMessageAdapter.qiniuHost + "/" + fileName;
				}

				// the file played below: a name without a dot (one's own recording) has ".amr" added
				File file = new File(Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ "/lmbang/voice/" + (fileName.contains(".") ? fileName : fileName + ".amr"));
				// A download is tried only when the file is missing, the name is non-empty and the
				// path resolves inside the voice folder.
				if (!file.exists()) {

					if (fileName != null && !"".equals(fileName)
							&& isInVoiceDirectory(file)) {

						try {

							try {
								URL url = new URL(audioUrl);
								// 打开连接
								HttpURLConnection con = (HttpURLConnection) url.openConnection();
								// 获得文件的长度
								con.connect();
								int contentLength = con.getContentLength();

								// 输入流
								InputStream is = con.getInputStream();
								try {

									File fileDirectory = new File(Environment
											.getExternalStorageDirectory()
											.getAbsolutePath()
											+ "/lmbang/voice/");
									if (!fileDirectory.exists()) {
										// mkdirs creates every missing folder level, including
										// lmbang.
										fileDirectory.mkdirs();
									}
									String path = Environment
											.getExternalStorageDirectory()
											.getAbsolutePath()
											+ "/lmbang/voice/" + (fileName.contains(".") ? fileName : fileName + ".amr");
									File file1 = new File(path);
									// 输出流
									FileOutputStream fos = new FileOutputStream(file1);
									boolean complete = false;
									try {

										// 缓冲数组，缓冲数组不是越大越好，要挑适合自己的。
										byte[] buff = new byte[1024];

										// 写入到文件
										int hasread = 0;
										// Copies in 1024-byte chunks until read signals end of
										// stream.
										while ((hasread = is.read(buff)) > 0) {
											fos.write(buff, 0, hasread);
										}
										complete = true;
									} finally {
										// The streams are always closed; an unfinished file is
										// removed so later taps download it again.
										fos.close();
										if (!complete) {
											file1.delete();
										}
									}
								} finally {
									// 关闭输入流

									is.close();
									// Disconnecting in the finally releases the connection even
									// when reading fails.
									con.disconnect();
								}

							} catch (MalformedURLException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
				String myaudioUrl = "--myaudiourl" + fileName;

				// Any name containing a dot is played as is, since the last test already covers
				// the three extensions; a dotless name gets ".amr", matching the local file name
				// built above. playVoiceFile receives the name, not that path.
				if (fileName.contains(".mp3") || fileName.contains(".aac")
						|| fileName.contains(".amr")
						|| fileName.contains(".")) {
					adapter.callback.playVoiceFile(0, fileName);
				} else {
					adapter.callback.playVoiceFile(0,
							fileName + ".amr");
				}

			} catch (Exception e) {
				// Download and playback errors are only printed; the animation below still starts.
				e.printStackTrace();

			}

			// Your own messages animate avatarImage and set playing to true; other users' messages
			// animate leftImage and set it to false. The stop branch above relies on this flag.
			if (uid.equals(Login.getUid(adapter.context))) {
				adapter.playing = true;
				holder.avatarImage
						.setImageResource(R.drawable.voice_my_anim);
				// To create the animation, you just need to provide a
				// definition for the drawable in XML:
				adapter.animation = (AnimationDrawable) holder.avatarImage
						.getDrawable();
				adapter.animation.start();

			} else {
				adapter.playing = false;
				holder.leftImage
						.setImageResource(R.drawable.voice_others_anim);
				adapter.animation = (AnimationDrawable) holder.leftImage
						.getDrawable();
				adapter.animation.start();
			}
		} else {
			// Second tap on the playing bubble: clears the selection, re-arms autoScroll, stops
			// the animation and restores this bubble's static icon before stopping audio.
			adapter.selectedIndex = -1;
			adapter.autoScroll = true;

			if (adapter.animation != null && adapter.animation.isRunning()) {
				adapter.animation.stop();
			}
			if (uid.equals(Login.getUid(adapter.context))) {
				holder.avatarImage
						.setImageResource(R.drawable.group_chat_voice_send);

			} else {
				holder.leftImage
						.setImageResource(R.drawable.group_chat_voice_receive);
			}
			try {
				adapter.callback.stopAll();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns true only when the file's canonical path lies under the canonical voice folder plus
	 * a separator; a name such as "../x.amr" resolves outside and yields false, as does an
	 * IOException while resolving.
	 */
	private static boolean isInVoiceDirectory(File file) {
		try {
			// The trailing separator stops a sibling folder such as voice2 from matching the voice
			// prefix.
			String base = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/lmbang/voice/").getCanonicalPath()
					+ File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
}
