/*
 * Sends the chat input as a group text message, in the same way as the retry listener but with its
 * own toast, thread and clear-input classes. It keeps three copies in step: a JSON packet
 * published to the connection, a PhotoRecord inserted at the front of messageList, and an ExifInfo
 * saved by GroupChatSendMessageThread. A millisecond-time cid ties them together. The status is
 * "2" when the network looked available and "0" otherwise. GroupChatSendHandler installs this
 * listener on message 344.
 */
package com.lanravo.microlife;

import android.util.Log;
import android.view.View;

import com.lanravo.adapter.GroupChatMessageAdapter;
import com.lanravo.model.ExifInfo;
import com.lanravo.model.PhotoRecord;

import java.net.SocketException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GroupChatSendClickListener implements View.OnClickListener {
    final GroupChatSendHandler handler;

    GroupChatSendClickListener(GroupChatSendHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        boolean networkAvailable;
        try {
            // A false result triggers the network toast, but the send still proceeds locally with
            // status "0".
            networkAvailable = AppUtils.isNetworkAvailable(this.handler.activity);
            if (!networkAvailable) {
                networkAvailable = false;
                this.handler.activity.runOnUiThread(new GroupChatSendNetworkToast(this));
            }
        } catch (SocketException e) {
            e.printStackTrace();
            networkAvailable = true;
        }
        // The input is trimmed but not checked, so an empty or blank box still sends an empty
        // text.
        String message = this.handler.activity.inputEdit.getText().toString().trim();
        Log.v("tag", new StringBuilder(String.valueOf(message)).append("message111").toString());
        JSONArray messageArray = new JSONArray();
        JSONObject packet = new JSONObject();
        JSONObject data = new JSONObject();
        // The time in milliseconds, as text, becomes the cid shared by the packet, the displayed
        // record and the stored row.
        String cid = new StringBuilder(String.valueOf(System.currentTimeMillis())).toString();
        try {
            // "data" carries mtype "100" with the text, sender fields, cid and gid; the outer
            // packet adds gid and type "1".
            data.put("mtype", "100");
            data.put("text", message);
            data.put("ctt", "");
            data.put("uid", Login.getUid(this.handler.activity));
            data.put("face", Login.getFace(this.handler.activity));
            data.put("uname", Login.getNickname(this.handler.activity));
            data.put("cid", cid);
            data.put("gid", this.handler.activity.groupId);
            packet.put("gid", this.handler.activity.groupId);
            packet.put("type", "1");
            Log.v("tag", "mjSONObject" + packet.toString());
            packet.put("data", data);
            Log.v("tag", "str" + data.toString());
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        messageArray.put(packet);
        Log.v("tag", messageArray + "jSONArray");
        // The latest send's JSON and record are stored on the activity, replacing those from the
        // previous click.
        this.handler.activity.lastJson = data.toString();
        this.handler.activity.lastRecord = null;
        this.handler.activity.lastRecord = new PhotoRecord();
        this.handler.activity.lastRecord.setName(message);
        this.handler.activity.lastRecord.setRegion("");
        this.handler.activity.lastRecord.setWebsite(Login.getUid(this.handler.activity));
        this.handler.activity.lastRecord.setAddress("");
        this.handler.activity.lastRecord.setMobile(new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
        this.handler.activity.lastRecord.setFax(Login.getNickname(this.handler.activity));
        this.handler.activity.lastRecord.setLatitude(0.0d);
        this.handler.activity.lastRecord.setLongitude(0.0d);
        this.handler.activity.lastRecord.setEmail("");
        this.handler.activity.lastRecord.setCountry(Login.getFace(this.handler.activity));
        this.handler.activity.lastRecord.setPhone("");
        // The status goes into notes: "2" if networkAvailable, else "0"; the stored row's
        // dateTaken gets the same value.
        if (networkAvailable) {
            this.handler.activity.lastRecord.setNotes("2");
        } else {
            this.handler.activity.lastRecord.setNotes("0");
        }
        this.handler.activity.lastRecord.setLandmark(cid);
        this.handler.activity.lastRecord.setHours("1");
        this.handler.activity.lastRecord.setPostcode("100");
        // The record is inserted at index 0 of the list that the adapter displays.
        this.handler.activity.messageList.add(0, this.handler.activity.lastRecord);
        // The first send after needNewAdapter is set builds and installs a fresh adapter and
        // clears the flag; later sends just notify the existing adapter. If the flag is false and
        // no adapter exists, the view is left unchanged.
        if (this.handler.activity.needNewAdapter) {
            this.handler.activity.needNewAdapter = false;
            this.handler.activity.adapter = new GroupChatMessageAdapter(this.handler.activity, this.handler.activity.messageList, this.handler.activity.emojis, this.handler.activity.voiceRecorder, this.handler.activity, this.handler.activity.connection, this.handler.activity.groupId, this.handler.activity.messageStore, this.handler.activity.socketClient);
            this.handler.activity.messageListView.setAdapter(this.handler.activity.adapter);
            this.handler.activity.messageListView.setSelection(this.handler.activity.messageList.size());
        } else if (this.handler.activity.adapter != null) {
            this.handler.activity.adapter.notifyDataSetChanged();
            this.handler.activity.messageListView.setSelection(this.handler.activity.messageList.size());
        }
        // Field mapping for the stored row: cameraMake "100", cameraModel the text, focalLength
        // the uid, aperture the face, shutterSpeed the nickname, iso the group, gpsLatitude the
        // cid.
        ExifInfo exifInfo = new ExifInfo();
        exifInfo.setName("");
        exifInfo.setCameraMake("100");
        exifInfo.setCameraModel(message);
        exifInfo.setFocalLength(Login.getUid(this.handler.activity));
        exifInfo.setAperture(Login.getFace(this.handler.activity));
        exifInfo.setShutterSpeed(Login.getNickname(this.handler.activity));
        if (networkAvailable) {
            exifInfo.setDateTaken("2");
        } else {
            exifInfo.setDateTaken("0");
        }
        exifInfo.setPath("");
        exifInfo.setIso(this.handler.activity.groupId);
        exifInfo.setGpsLatitude(cid);
        exifInfo.setAltitude("1");
        exifInfo.setGpsLongitude("");
        // The database insert is moved to a separate thread so the click returns without waiting;
        // its order relative to the publish below is not fixed.
        new GroupChatSendMessageThread(this, exifInfo).start();
        // Without a publisher the packet is not sent, while the record and the stored row remain.
        if (this.handler.activity.connection.publisher != null) {
            this.handler.activity.connection.publisher.a("pub", messageArray);
        }
        // The message text was captured earlier, so emptying the box here is safe for this send.
        this.handler.activity.runOnUiThread(new GroupChatClearInputRunnable(this));
    }
}
