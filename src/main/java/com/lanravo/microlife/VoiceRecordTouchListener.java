/*
 * Drives hold-to-talk voice messages on the chat activity, keeping all its state there. A press
 * checks fan status and external storage, restarts the 60-second PeriodicTask timer, shows the
 * recording UI and starts an .amr recording named after the current time. Dragging above the
 * view's top edge swaps in the cancel hint. A release stops the recording and drops the clip if
 * the finger is above the view or the clip is under one second. Otherwise it adds a local list
 * entry, stores the message through SendVoiceThread and sends code 333 to uiHandler.
 */
package com.lanravo.microlife;

import android.os.Environment;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.lanravo.adapter.PrivateChatAdapter;
import com.lanravo.model.ExifInfo;
import com.lanravo.model.PhotoRecord;

import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

final class VoiceRecordTouchListener implements android.view.View.OnTouchListener {
	final SendSecretSmsNew outer;

	VoiceRecordTouchListener(SendSecretSmsNew sendsecretsmsnew) {
		super();
		this.outer = sendsecretsmsnew;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		switch (motionevent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Only a fanStatus of exactly "1" may record; any other value, null included, shows a
			// toast and returns false.
			if (!"1".equals(outer.fanStatus)) {
				Toast.makeText(outer, "非粉丝,不能发语音！", Toast.LENGTH_LONG).show();
				return false;
			}
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				// Any timer left from an earlier press is cancelled before it is replaced, so at
				// most one PeriodicTask keeps firing.
				if (outer.recordTimer != null) {
					outer.recordTimer.cancel();
				}
				outer.recordTimer = new Timer();
				PeriodicTask timeoutTask = new PeriodicTask(this);
				outer.recordTimer.schedule(timeoutTask, 60000L, 60000L);
				outer.recordStartTime = System.currentTimeMillis();
				outer.recordingLayout.setVisibility(View.VISIBLE);
				outer.slideUpLayout.setVisibility(View.GONE);
				outer.voiceIcon.setVisibility(View.VISIBLE);
				outer.voiceHint.setVisibility(View.VISIBLE);
				outer.cancelIcon.setVisibility(View.GONE);
				outer.cancelHint.setVisibility(View.GONE);
				outer.statusText.setVisibility(View.VISIBLE);
				outer.statusText.setText(outer.getResources().getString(R.string.chat_record_slideup));
				outer.voiceButton.setText("松开    结束");
				outer.voiceButton.setBackgroundResource(R.drawable.voice_button_record);
				SendSecretSmsNew.prepareRecording();
				// The pattern uses hh, the 12-hour hour, so a press at 14:05:09 gives a name
				// ending in _020509.
				outer.voiceName = (new StringBuilder(String.valueOf((new SimpleDateFormat("yyyyMMdd_hhmmss"))
						.format(new Date(System.currentTimeMillis()))))).toString();
				outer.recording = true;
				SendSecretSmsNew.startRecordingAnimation(outer);
				// each clip in a file of its own (its name), not over the last one
				outer.voiceHelper.discardRecordingVoice();
				outer.voiceHelper.startRecording(0, outer.voiceName, ".amr", false, -1);
				SendSecretSmsNew.startVoiceLevel(outer);
			} else {
				Toast.makeText(outer, "SD卡不存在，请插入SD卡", Toast.LENGTH_LONG).show();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!"1".equals(outer.fanStatus)) {
				Toast.makeText(outer, "非粉丝,不能发语音！", Toast.LENGTH_LONG).show();
				return false;
			} else {

				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					// A release does the stop-and-send work only when touchPending is already
					// true; otherwise it just sets the flag, and the recording keeps running.
					if (outer.touchPending) {
						// Starts as true, so if isWifi throws a SocketException the message still
						// gets the "2" value used for Wi-Fi.
						boolean isWifi = true;
						try {
							if (!AppUtils.isWifi(outer)) {
								isWifi = false;
							}
						} catch (SocketException e1) {
							e1.printStackTrace();
						}
						try {
							// The timer is cancelled and set to null so the next press starts a
							// fresh one; failures here are only printed.
							if (outer.recordTimer != null) {
								outer.recordTimer.cancel();
								outer.recordTimer = null;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						outer.recordingLayout.setVisibility(View.GONE);
						outer.slideUpLayout.setVisibility(View.GONE);
						outer.voiceIcon.setVisibility(View.VISIBLE);
						outer.voiceHint.setVisibility(View.VISIBLE);
						outer.cancelIcon.setVisibility(View.GONE);
						outer.cancelHint.setVisibility(View.GONE);
						outer.statusText.setVisibility(View.VISIBLE);
						outer.statusText.setText(outer.getResources().getString(R.string.chat_record_slideup));
						outer.voiceButton.setText("按住    说话");
						outer.voiceButton.setBackgroundResource(R.drawable.voice_button);
						SendSecretSmsNew.stopRecordingAnimation(outer);
						SendSecretSmsNew.stopVoiceLevel(outer);
						outer.voiceHelper.stopAll();
						outer.releaseRecorder();
						outer.recording = false;
						// A negative y means the finger was lifted above the view's top edge, so
						// the clip, already stopped, is dropped and nothing is sent.
						if (motionevent.getY() < 0) {
							outer.recordValid = false;
							return false;
						}

						// Whole seconds by integer division: 1999 ms gives 1 and the clip is kept,
						// while 999 ms gives 0 and it is rejected.
						outer.voiceDuration = (System.currentTimeMillis() - outer.recordStartTime) / 1000;
						(new StringBuilder("audioTime")).append(outer.voiceDuration).toString();
						// Too short: the recording layout stays visible with the too-short hint,
						// and tickTimer starts sending tickHandler a message each second.
						if (outer.voiceDuration < 1) {
							outer.recordValid = false;
							outer.recordingLayout.setVisibility(View.VISIBLE);
							outer.slideUpLayout.setVisibility(View.VISIBLE);
							outer.voiceIcon.setVisibility(View.GONE);
							outer.voiceHint.setVisibility(View.GONE);
							outer.cancelIcon.setVisibility(View.GONE);
							outer.cancelHint.setVisibility(View.GONE);
							outer.statusText.setVisibility(View.VISIBLE);
							outer.statusText.setText(outer.getResources().getString(R.string.chat_record_tooshort));
							outer.voiceButton.setText("按住    说话");
							outer.tickTimer = new Timer();
							RecordingTickTask tickTask = new RecordingTickTask(this);
							outer.tickTimer.schedule(tickTask, 1000L, 1000L);
							return false;
						}
						outer.recordValid = true;
						// The current time in milliseconds becomes cid. The local entry carries it
						// through setMobile and setLandmark, and the stored request through
						// setGpsLatitude, which ties the two together.
						outer.cid = (new StringBuilder(String.valueOf(System.currentTimeMillis()))).toString();
						(new StringBuilder("cid")).append(outer.cid).toString();
						// In the local entry, the duration goes through setPhone, voiceName
						// through setAddress, the uid through setWebsite and the nickname through
						// setFax; notes is "2" on Wi-Fi and "0" otherwise.
						PhotoRecord ajserverinfo = new PhotoRecord();
						ajserverinfo.setDistrict("qn");
						ajserverinfo.setPhone((new StringBuilder(String.valueOf(outer.voiceDuration))).toString());
						ajserverinfo.setPostcode("102");
						ajserverinfo.setName("");
						ajserverinfo.setRegion("");
						ajserverinfo.setWebsite(Login.getUid(outer));
						ajserverinfo.setAddress(outer.voiceName);
						ajserverinfo.setMobile(outer.cid);
						ajserverinfo.setFax(Login.getNickname(outer));
						ajserverinfo.setLatitude(0.0D);
						ajserverinfo.setLongitude(0.0D);
						ajserverinfo.setEmail("");
						ajserverinfo.setLandmark(outer.cid);
						if (isWifi) {
							ajserverinfo.setNotes("2");
						} else
							ajserverinfo.setNotes("0");
						ajserverinfo.setCountry(Login.getFace(outer));
						ajserverinfo.setHours("1");
						// Added at index 0. The first message builds the adapter and later ones
						// only notify it; when it is not the first load and there is no adapter,
						// the list view is not updated.
						outer.messages.add(0, ajserverinfo);
						if (outer.firstLoad) {
							outer.firstLoad = false;
							outer.adapter = new PrivateChatAdapter(outer, outer.messages, outer.useCache,
									outer.voiceHelper, outer, outer.userInfo, outer.groupId, outer.chatDb,
									outer.connection);
							outer.listView.setAdapter(outer.adapter);
							outer.listView.setSelection(outer.messages.size());
						} else if (outer.adapter != null) {
							outer.adapter.notifyDataSetChanged();
							outer.listView.setSelection(outer.messages.size());
						}

						// Payload for the stored request; a 3-second clip gives fname = voiceName,
						// rt = "3" and t = "qn". A JSONException is printed, and the partly filled
						// object is still used.
						JSONObject jSONObject = new JSONObject();
						try {
							jSONObject.put("fname", outer.voiceName);
							jSONObject.put("rt", new StringBuilder(String.valueOf(outer.voiceDuration)).toString());
							jSONObject.put("t", "qn");

						} catch (JSONException e) {
							e.printStackTrace();
						}
						// The stored request repeats the uid, face and nickname, and carries the
						// group id through setIso and the Wi-Fi flag through setDateTaken.
						ExifInfo request = new ExifInfo();
						request.setName(jSONObject.toString());
						request.setCameraMake("102");
						request.setCameraModel("");
						request.setFocalLength(Login.getUid(outer));
						request.setAperture(Login.getFace(outer));
						request.setShutterSpeed(Login.getNickname(outer));
						if (isWifi) {
							request.setDateTaken("2");
						} else
							request.setDateTaken("0");
						request.setPath("");
						request.setIso(outer.groupId);
						request.setGpsLatitude(outer.cid);
						request.setGpsLongitude("");
						request.setAltitude("1");

						// The database insert runs on its own thread, and 333 goes to uiHandler
						// right away without waiting for the insert to finish.
						new SendVoiceThread(this, request).start();

						Message message = Message.obtain();
						message.what = Constant333;
						outer.uiHandler.sendMessage(message);
					} else {
						outer.touchPending = true;
					}
				} else {
					Toast.makeText(outer, "SD卡不存在，请插入SD卡", Toast.LENGTH_LONG).show();
				}
				break;
			}
		case MotionEvent.ACTION_MOVE:
			if (!"1".equals(outer.fanStatus)) {
				return false;
			} else {

				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					// Above the top edge, the cancel icon and hint replace the voice icon, hint
					// and status text; back inside the view, the slide-up prompt returns.
					if (motionevent.getY() < 0) {
						outer.slideUpLayout.setVisibility(View.GONE);
						outer.voiceIcon.setVisibility(View.GONE);
						outer.voiceHint.setVisibility(View.GONE);
						outer.cancelIcon.setVisibility(View.VISIBLE);
						outer.cancelHint.setVisibility(View.VISIBLE);
						outer.statusText.setVisibility(View.GONE);
					} else {
						outer.slideUpLayout.setVisibility(View.GONE);
						outer.voiceIcon.setVisibility(View.VISIBLE);
						outer.voiceHint.setVisibility(View.VISIBLE);
						outer.cancelIcon.setVisibility(View.GONE);
						outer.cancelHint.setVisibility(View.GONE);
						outer.statusText.setVisibility(View.VISIBLE);
						outer.statusText.setText(outer.getResources().getString(R.string.chat_record_slideup));
					}
				} else {
					Toast.makeText(outer, "SD卡不存在，请插入SD卡", Toast.LENGTH_LONG).show();
				}
			}
		}
		// Returning false also leaves every event to the view's own handling; MOVE and UP reach
		// this listener only if that handling consumes DOWN.
		return false;
	}

	final private static int Constant333 = 333;
}
