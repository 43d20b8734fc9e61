/*
 * Dispatches the group chat screen's messages by their what code. The cases load and show stored
 * messages, add and send a recorded voice message, save the upload token, animate the mic level
 * and start network checks. Every case reads or writes shared GroupChatActivity fields
 * (messageList, adapter, needNewAdapter, the voice fields), so they all run on this handler's
 * thread. Cases 257, 331 and 333 build the adapter lazily: the first to run while needNewAdapter
 * is true creates and attaches one and clears the flag, and later ones only notify it. Blocking
 * work goes to worker threads, which answer with further messages.
 */
package com.lanravo.microlife;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import com.lanravo.adapter.GroupChatMessageAdapter;
import com.lanravo.model.ExifInfo;
import com.lanravo.model.PhotoRecord;

final class GroupChatHandler extends Handler {

	/**
	 * Owner of all state the cases touch; the worker threads started here reach the activity
	 * through this field.
	 */
	final GroupChatActivity activity;

	GroupChatHandler(GroupChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// 257 arrives after LoadChatMessagesThread has read the first page from the database; the
		// page takes the place of the rows of messageList it holds here, on the thread the adapter
		// reads it on; a message that came in after the read stays, ahead of the page.
		case 257:
			try {
				// Collects the cid key of each loaded row, which case 333 writes to both
				// setLandmark and setGpsLatitude. For example, a page with keys {a, b} and a list
				// holding rows a and c leaves only c before the page is added.
				java.util.Set<String> read = new java.util.HashSet<String>();
				for (Object o : (java.util.List) msg.obj)
					read.add(((ExifInfo) o).getGpsLatitude());
				// Removes through the iterator, since removing from the list inside a for-each
				// would throw ConcurrentModificationException.
				for (java.util.Iterator i = this.activity.messageList.iterator(); i.hasNext();)
					if (read.contains(((PhotoRecord) i.next()).getLandmark()))
						i.remove();
				this.activity.addMessages((java.util.List) msg.obj);
				// setSelection with size() aims one past the last index, to bring the end of the
				// list into view.
				if (this.activity.needNewAdapter) {
					this.activity.needNewAdapter = false;
					this.activity.adapter = new GroupChatMessageAdapter(
							this.activity, this.activity.messageList,
							this.activity.emojis,
							this.activity.voiceRecorder,
							this.activity, this.activity.connection,
							this.activity.groupId, this.activity.messageStore,
							this.activity.socketClient);
					this.activity.messageListView
							.setAdapter(this.activity.adapter);
					this.activity.messageListView
							.setSelection(this.activity.messageList.size());
				} else if (this.activity.adapter != null) {
					this.activity.adapter.notifyDataSetChanged();
					this.activity.messageListView
							.setSelection(this.activity.messageList
									.size());
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			// A network check follows every page load, whether or not the merge above threw; its
			// result goes to networkHandler.
			new GroupChatHandlerCheckNetworkThread(this).start();
			break;
		// Redraws without jumping to the end: an existing adapter is notified and the list goes
		// back to lastVisiblePosition, while a newly built adapter is attached with no selection.
		case 331:
			if (this.activity.needNewAdapter) {
				this.activity.needNewAdapter = false;
				this.activity.adapter = new GroupChatMessageAdapter(
						this.activity, this.activity.messageList,
						this.activity.emojis,
						this.activity.voiceRecorder,
						this.activity, this.activity.connection,
						this.activity.groupId, this.activity.messageStore,
						this.activity.socketClient);
				this.activity.messageListView
						.setAdapter(this.activity.adapter);
			} else if (this.activity.adapter != null) {
				this.activity.adapter.notifyDataSetChanged();
				this.activity.messageListView
						.setSelection(this.activity.lastVisiblePosition);
			}
			break;
		case 333:
			// Ignored unless voiceEnabled is set; VoiceTimeoutHandler sets it before posting 333.
			if (this.activity.voiceEnabled) {
				try {
					// The millisecond timestamp keys this message. It becomes the row's Landmark
					// and the stored record's GpsLatitude, the keys case 257 and the delete path
					// match rows on, and it goes to UploadVoiceThread as its cid.
					String timestamp = new StringBuilder(String
							.valueOf(System.currentTimeMillis())).toString();
					String cid = "cid" + timestamp;
					final PhotoRecord photoRecord = new PhotoRecord();
					photoRecord.setDistrict("qn");
					photoRecord.setPhone(new StringBuilder(String
							.valueOf(this.activity.voiceDuration)).toString());
					photoRecord.setPostcode("102");
					photoRecord.setName("");
					photoRecord.setRegion("");
					photoRecord.setWebsite(Login.getUid(activity));
					photoRecord.setAddress(this.activity.voiceFileName);
					photoRecord.setMobile(timestamp);
					photoRecord.setFax(Login.getNickname(activity));
					photoRecord.setLatitude(0.0);
					photoRecord.setLongitude(0.0);
					photoRecord.setEmail("");
					photoRecord.setLandmark(timestamp);
					// Anonymous sends store "2", others "0"; the database record below gets the
					// same value through setDateTaken.
					if (this.activity.isAnonymous) {
						photoRecord
								.setNotes("2");
					} else {
						photoRecord
								.setNotes("0");
					}
					photoRecord.setCountry(Login.getFace(activity));
					photoRecord.setHours("1");
					// Added at index 0 and shown before the upload starts, so the sender sees the
					// message without waiting for the network.
					this.activity.messageList.add(0, photoRecord);
					if (this.activity.needNewAdapter) {
						this.activity.needNewAdapter = false;
						this.activity.adapter = new GroupChatMessageAdapter(
								this.activity, this.activity.messageList,
								this.activity.emojis,
								this.activity.voiceRecorder,
								this.activity, this.activity.connection,
								this.activity.groupId,
								this.activity.messageStore, this.activity.socketClient);
						this.activity.messageListView
								.setAdapter(this.activity.adapter);
						this.activity.messageListView
								.setSelection(this.activity.messageList
										.size());
					} else if (this.activity.adapter != null) {
						this.activity.adapter.notifyDataSetChanged();
						this.activity.messageListView
								.setSelection(this.activity.messageList
										.size());
					}
					// The stored record's name is this JSON of file name, duration and type; a
					// JSONException is only logged and keeps the keys already put.
					JSONObject object = new JSONObject();
					try {
						object.put("fname", this.activity.voiceFileName);
						object.put("rt", new StringBuilder(String
								.valueOf(this.activity.voiceDuration))
								.toString());
						object.put("t", "qn");
					} catch (JSONException e) {
						e.printStackTrace();
					}

					// A shared activity field, not a local: UploadVoiceThread reads it from the
					// activity to insert it, so it must be fully set before that thread starts.
					this.activity.voiceInfo = new ExifInfo();
					this.activity.voiceInfo
							.setName(object.toString());
					this.activity.voiceInfo
							.setCameraMake("102");
					this.activity.voiceInfo
							.setCameraModel("");
					this.activity.voiceInfo
							.setFocalLength(Login.getUid(activity));
					this.activity.voiceInfo
							.setAperture(Login.getFace(activity));
					this.activity.voiceInfo
							.setShutterSpeed(Login.getNickname(activity));
					if (this.activity.isAnonymous) {
						this.activity.voiceInfo
								.setDateTaken("2");
					} else {
						this.activity.voiceInfo
								.setDateTaken("0");
					}
					this.activity.voiceInfo.setPath("");
					this.activity.voiceInfo
							.setIso(this.activity.groupId);
					this.activity.voiceInfo
							.setGpsLatitude(timestamp);
					this.activity.voiceInfo.setGpsLongitude("");
					this.activity.voiceInfo
							.setAltitude("1");
					// If getCanonicalPath throws IOException, the upload is skipped but the row
					// added above stays in the list.
					String voiceFilePath = Environment
							.getExternalStorageDirectory()
							.getCanonicalPath()
							+ "/lmbang/voice/"
							+ this.activity.voiceFileName + ".amr";
					String path = "path" + voiceFilePath;
					final File voiceFile = new File(voiceFilePath);
					String actualCid = "cid" + timestamp;
					new UploadVoiceThread(this, voiceFile, timestamp)
							.start();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
			break;
		case 327:
			new CheckNetworkRetryThread(this).start();
			break;
		case 329:
			// Saves qiniuToken under the key qiniu_token; commit writes synchronously on this
			// thread, unlike apply.
			this.activity.preferences
					.edit()
					.putString(
							"qiniu_token",
							this.activity.qiniuToken)
					.commit();
			break;
		case 335:
			// Picks a mic background by soundLevel range. For example, 1800 falls in (1600, 2100]
			// and shows recordingbg_02, and 550 or below shows plain recordingbg.
			if (550.0F < this.activity.soundLevel
					&& this.activity.soundLevel <= 1600.0F) {
				this.activity.micBackground
						.setBackgroundResource(R.drawable.recordingbg_01);
			} else if (1600.0F < this.activity.soundLevel
					&& this.activity.soundLevel <= 2100.0F) {
				this.activity.micBackground
						.setBackgroundResource(R.drawable.recordingbg_02);
			} else if (2100.0F < this.activity.soundLevel
					&& this.activity.soundLevel <= 2600.0F) {
				this.activity.micBackground
						.setBackgroundResource(R.drawable.recordingbg_03);
			} else if (3100.0F < this.activity.soundLevel
					&& this.activity.soundLevel <= 3600.0F) {
				this.activity.micBackground
						.setBackgroundResource(R.drawable.recordingbg_04);
			} else if (3600.0F < this.activity.soundLevel
					&& this.activity.soundLevel <= 4100.0F) {
				this.activity.micBackground
						.setBackgroundResource(R.drawable.recordingbg_05);
			} else if (this.activity.soundLevel > 4100.0F) {
				this.activity.micBackground
						.setBackgroundResource(R.drawable.recordingbg_06);
			} else {
				this.activity.micBackground
						.setBackgroundResource(R.drawable.recordingbg);
			}
			break;
		case 378:
			// An empty list leaves needNewAdapter true, so the next case 257, 331 or 333 builds
			// another adapter; otherwise the one built here is kept.
			if (this.activity.messageList.size() <= 0) {
				this.activity.needNewAdapter = true;
			} else {
				this.activity.needNewAdapter = false;
			}
			this.activity.adapter = new GroupChatMessageAdapter(
					this.activity, this.activity.messageList,
					this.activity.emojis,
					this.activity.voiceRecorder,
					this.activity, this.activity.connection,
					this.activity.groupId, this.activity.messageStore,
					this.activity.socketClient);
			this.activity.messageListView
					.setAdapter(this.activity.adapter);
			this.activity.messageListView
					.setSelection(this.activity.messageList.size());
			this.activity.refreshViews();
			break;
		// 326 reads messages from the database on a worker thread, which then posts 257.
		case 326:
			new LoadChatMessagesThread(this).start();
			break;

		}
	}

}
