/*
 * Handler whose message 1 ends a voice recording and sends it; other codes do nothing. It stops
 * the record timer and recorder, restores the recording views, then builds a PhotoRecord for the
 * on-screen list and an ExifInfo for chatDb. Both share the sender details, the timestamp cid and
 * one network status. The ExifInfo is written on a SendMessageThread, and message 333 then goes to
 * the activity's uiHandler. Any exception is printed and the remaining steps are skipped.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lanravo.adapter.PrivateChatAdapter;
import com.lanravo.model.ExifInfo;
import com.lanravo.model.PhotoRecord;

import java.net.SocketException;

import org.json.JSONException;
import org.json.JSONObject;

final class SendSecretSmsNewVoiceTimeoutHandler extends Handler {
    final SendSecretSmsNew activity;

    SendSecretSmsNewVoiceTimeoutHandler(SendSecretSmsNew paramGroupChat) {
        this.activity = paramGroupChat;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
            default:
                break;

            // Recording reached its time limit: stop it and send the voice message
            case 1:
                Toast.makeText(this.activity, "语音不超过60秒！", 1).show();
                try {
                    // The timer is cancelled and nulled, so it cannot fire again and later null
                    // checks see no running timer.
                    if (this.activity.recordTimer != null) {
                        this.activity.recordTimer.cancel();
                        this.activity.recordTimer = null;
                    }
                    this.activity.recordValid = true;
                    this.activity.recording = false;
                    boolean bool = false;

                    // If the availability check throws SocketException the network counts as
                    // available, so the message gets status "2" rather than "0".
                    try {
                        bool = AppUtils.isNetworkAvailable(this.activity);
                    } catch (SocketException localSocketException) {
                        localSocketException.printStackTrace();
                        bool = true;
                    }

                    // The views return to the idle state: overlay, cancel hint, slide-up layout
                    // and cancel icon hidden (8 is View.GONE); voice, volume and status views
                    // shown (0 is View.VISIBLE). The prompt and button text are reset.
                    this.activity.recordingLayout.setVisibility(8);
                    this.activity.cancelHint.setVisibility(8);
                    this.activity.voiceIcon.setVisibility(0);
                    this.activity.volumeView.setVisibility(0);
                    this.activity.slideUpLayout.setVisibility(8);
                    this.activity.cancelIcon.setVisibility(8);
                    this.activity.statusText.setVisibility(0);
                    this.activity.statusText.setText(this.activity.getResources().getString(R.string.group_chat_record_prompt));
                    this.activity.voiceButton.setText("按住    说话");
                    this.activity.voiceButton.setBackgroundResource(R.drawable.speech_bg);
                    this.activity.stopRecorder();
                    this.activity.voiceHelper.stopAll();
                    this.activity.resetRecordButton();
                    this.activity.touchPending = false;
                    // cid is the current time in milliseconds as text; it keys the list record
                    // (mobile and landmark) and the stored row (gpsLatitude).
                    this.activity.cid = new StringBuilder(String.valueOf(System.currentTimeMillis())).toString();
                    // Whole seconds since recording started, truncated: a start 61,800 ms ago
                    // gives 61.
                    this.activity.voiceDuration = ((System.currentTimeMillis() - this.activity.recordStartTime) / 1000L);
                    this.activity.currentMessage = null;
                    this.activity.currentMessage = new PhotoRecord();
                    // The list record carries storage tag "qn", the duration as text and type
                    // "102", matching the t, rt and cameraMake values of the stored row.
                    this.activity.currentMessage.setDistrict("qn");
                    this.activity.currentMessage.setPhone(new StringBuilder(String.valueOf(this.activity.voiceDuration)).toString());
                    this.activity.currentMessage.setPostcode("102");
                    this.activity.currentMessage.setName("");
                    this.activity.currentMessage.setRegion("");
                    this.activity.currentMessage.setWebsite(Login.getUid(this.activity));
                    this.activity.currentMessage.setAddress(this.activity.voiceName);
                    this.activity.currentMessage.setMobile(this.activity.cid);
                    this.activity.currentMessage.setFax(Login.getUserName(this.activity));
                    this.activity.currentMessage.setLatitude(0.0D);
                    this.activity.currentMessage.setLongitude(0.0D);
                    this.activity.currentMessage.setEmail("");
                    this.activity.currentMessage.setLandmark(this.activity.cid);
                    // "2" when the network was reported available, "0" otherwise; the same value
                    // goes to the ExifInfo's dateTaken.
                    if (bool) {
                        this.activity.currentMessage.setNotes("2");
                    } else {
                        this.activity.currentMessage.setNotes("0");
                    }
                    this.activity.currentMessage.setCountry(Login.getFace(this.activity));
                    this.activity.currentMessage.setHours("1");
                    this.activity.messages.add(0, this.activity.currentMessage);
                    // When needNewAdapter is set a new PrivateChatAdapter is built once and the
                    // flag cleared; otherwise the existing adapter is only notified. Either way
                    // the selection moves to messages.size().
                    if (this.activity.needNewAdapter) {
                        this.activity.needNewAdapter = false;
                        this.activity.adapter = new PrivateChatAdapter(this.activity, this.activity.messages, this.activity.useCache, this.activity.voiceHelper, this.activity, this.activity.userInfo, this.activity.groupId, this.activity.chatDb, this.activity.connection);
                        this.activity.listView.setAdapter(this.activity.adapter);
                        this.activity.listView.setSelection(this.activity.messages.size());
                    } else if (this.activity.adapter != null) {
                        this.activity.adapter.notifyDataSetChanged();
                        this.activity.listView.setSelection(this.activity.messages.size());
                    }
                    // This JSON becomes the stored row's name; a JSONException is printed and the
                    // partly filled object is still used.
                    JSONObject localJSONObject = new JSONObject();
                    try {
                        localJSONObject.put("fname", this.activity.voiceName);
                        localJSONObject.put("rt", new StringBuilder(String.valueOf(this.activity.voiceDuration)).toString());
                        localJSONObject.put("t", "qn");
                    } catch (JSONException localJSONException) {
                        localJSONException.printStackTrace();
                    }
                    ExifInfo localExifInfo = new ExifInfo();
                    localExifInfo.setName(localJSONObject.toString());
                    localExifInfo.setCameraMake("102");
                    localExifInfo.setCameraModel("");
                    localExifInfo.setFocalLength(Login.getUid(this.activity));
                    localExifInfo.setAperture(Login.getFace(this.activity));
                    localExifInfo.setShutterSpeed(Login.getUserName(this.activity));
                    if (bool)
                        localExifInfo.setDateTaken("2");
                    else
                        localExifInfo.setDateTaken("0");
                    localExifInfo.setMimeType("");
                    localExifInfo.setIso(this.activity.groupId);
                    localExifInfo.setGpsLatitude(this.activity.cid);
                    localExifInfo.setPath("");
                    localExifInfo.setAltitude("1");
                    // The insert runs on its own thread, and message 333 is sent right after
                    // without waiting for it.
                    new SendMessageThread(this,localExifInfo).start();
                    Message localMessage = Message.obtain();
                    localMessage.what = 333;
                    this.activity.uiHandler.sendMessage(localMessage);
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
            }
    }
}
