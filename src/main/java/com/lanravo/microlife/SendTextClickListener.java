/*
 * Send-button listener that turns the trimmed input text into a chat message and sends it three
 * ways. A PhotoRecord goes in at index 0 of the on-screen list, and an ExifInfo is written to
 * chatDb by a SendTextThread. A one-element JSONArray goes to userInfo.publisher when one is set.
 * All three share the sender details, groupId and one timestamp string used as cid; the input is
 * cleared last through ClearInputTask.
 */
package com.lanravo.microlife;

import android.util.Log;
import android.view.View;

import com.lanravo.adapter.PrivateChatAdapter;
import com.lanravo.model.ExifInfo;
import com.lanravo.model.PhotoRecord;

import java.net.SocketException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SendTextClickListener implements android.view.View.OnClickListener {
    final SendSecretSmsNewConnectionHandler handler;

    SendTextClickListener(SendSecretSmsNewConnectionHandler paramSendSecretSmsNewConnectionHandler)
    {
        this.handler = paramSendSecretSmsNewConnectionHandler;
    }

    @Override
    public final void onClick(View arg1) {
        // The flag starts true, so a SocketException from the check still marks the message "2".
        // Only a false result marks it "0" and posts the network-unavailable toast, and sending
        // carries on either way.
        boolean bool = true;
        try {
            bool = AppUtils.isNetworkAvailable(this.handler.activity);
            if (!bool) {
                this.handler.activity.runOnUiThread(new SendTextNetworkErrorTask(this));
                bool = false;
            }
        } catch (SocketException localSocketException) {
            localSocketException.printStackTrace();
        }

        // The text is not checked for emptiness, so whitespace-only input becomes an empty text
        // message.
        String str1 = this.handler.activity.inputEdit.getText().toString().trim();
        Log.v("tag", new StringBuilder(String.valueOf(str1)).append("message111").toString());
        JSONArray localJSONArray = new JSONArray();
        JSONObject localJSONObject1 = new JSONObject();
        JSONObject localJSONObject2 = new JSONObject();
        // str2 is the cid: the payload's cid, the list record's landmark and the stored row's
        // gpsLatitude.
        String str2 = new StringBuilder(String.valueOf(System.currentTimeMillis())).toString();
        try {
            // The inner data object carries mtype "100". It is wrapped in an envelope {gid, type
            // "2", data}, and that envelope is the single element of the array published below.
            localJSONObject2.put("mtype", "100");
            localJSONObject2.put("text", str1);
            localJSONObject2.put("ctt", "");
            localJSONObject2.put("uid", Login.getUid(this.handler.activity));
            localJSONObject2.put("face", Login.getFace(this.handler.activity));
            localJSONObject2.put("uname", Login.getUserName(this.handler.activity));
            localJSONObject2.put("cid", str2);
            localJSONObject2.put("gid", this.handler.activity.groupId);
            localJSONObject1.put("gid", this.handler.activity.groupId);
            localJSONObject1.put("type", "2");
            Log.v("tag", new StringBuilder("mjSONObject").append(localJSONObject1.toString()).toString());
            localJSONObject1.put("data", localJSONObject2);
            Log.v("tag", new StringBuilder("str").append(localJSONObject2
                    .toString()).toString());
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        localJSONArray.put(localJSONObject1);
        Log.v("tag", new StringBuilder(String.valueOf(localJSONArray))
                .append("jSONArray").toString());
        // lastSentJson keeps the inner data object as a string, not the envelope.
        this.handler.activity.lastSentJson = localJSONObject2.toString();
        this.handler.activity.currentMessage = null;
        this.handler.activity.currentMessage = new PhotoRecord();
        this.handler.activity.currentMessage.setName(str1);
        this.handler.activity.currentMessage.setRegion("");
        this.handler.activity.currentMessage.setWebsite(Login.getUid(this.handler.activity));
        this.handler.activity.currentMessage.setFileName("");
        // This is a second clock read, so mobile can differ from str2 by a few milliseconds.
        this.handler.activity.currentMessage.setMobile(new StringBuilder(String.valueOf(System.currentTimeMillis()))
                .toString());
        this.handler.activity.currentMessage.setNickname(Login.getUserName(this.handler.activity));
        this.handler.activity.currentMessage.setLatitude(0.0D);
        this.handler.activity.currentMessage.setLongitude(0.0D);
        this.handler.activity.currentMessage.setAddress("");
        this.handler.activity.currentMessage.setCountry(Login.getFace(this.handler.activity));
        this.handler.activity.currentMessage.setFax("");
        if (bool)
            this.handler.activity.currentMessage.setNotes("2");
        else {
            this.handler.activity.currentMessage.setNotes("0");
        }
        this.handler.activity.currentMessage.setLandmark(str2);

        this.handler.activity.currentMessage.setHours("1");
        // Postcode "100" matches the payload's mtype and the stored row's cameraMake.
        this.handler.activity.currentMessage.setPostcode("100");
        this.handler.activity.messages.add(0, this.handler.activity.currentMessage);
        // A new PrivateChatAdapter is built only while needNewAdapter is set; later sends just
        // notify the existing one. Selection then moves to messages.size().
        if (this.handler.activity.needNewAdapter) {
            this.handler.activity.needNewAdapter = false;
            this.handler.activity.adapter = new PrivateChatAdapter(this.handler.activity,
                    this.handler.activity.messages, this.handler.activity.useCache,
                    this.handler.activity.voiceHelper,
                    this.handler.activity,
                    this.handler.activity.userInfo,
                    this.handler.activity.groupId,
                    this.handler.activity.chatDb,
                    this.handler.activity.connection);
            this.handler.activity.listView.setAdapter(this.handler.activity.adapter);
            this.handler.activity.listView.setSelection(
                    this.handler.activity.messages.size());
        } else if (this.handler.activity.adapter != null) {
            this.handler.activity.adapter.notifyDataSetChanged();
            this.handler.activity.listView.setSelection(
                    this.handler.activity.messages.size());
        }
        // This is the database copy: text in cameraModel, type "100" in cameraMake, group in iso
        // and cid in gpsLatitude.
        ExifInfo localExifInfo = new ExifInfo();
        localExifInfo.setName("");
        localExifInfo.setCameraMake("100");
        localExifInfo.setCameraModel(str1);
        localExifInfo.setFocalLength(Login.getUid(this.handler.activity));
        localExifInfo.setAperture(Login.getFace(this.handler.activity));
        localExifInfo.setShutterSpeed(Login.getUserName(this.handler.activity));
        if (bool)
            localExifInfo.setDateTaken("2");
        else {
            localExifInfo.setDateTaken("0");
        }
        localExifInfo.setMimeType("");
        localExifInfo.setIso(this.handler.activity.groupId);
        localExifInfo.setGpsLatitude(str2);
        localExifInfo.setAltitude("1");
        localExifInfo.setPath("");
        // The insert runs on its own thread and is not awaited before publishing.
        new SendTextThread(this, localExifInfo).start();
        // With no publisher, the message is only shown and stored locally.
        if (this.handler.activity.userInfo.publisher != null) {
            this.handler.activity.userInfo.publisher.a("pub", localJSONArray);
        }
        this.handler.activity.runOnUiThread(new ClearInputTask(this));
    }
}
