/*
 * Handles a send tap in group chat. It reads the trimmed input and builds a JSON payload, then
 * puts a local record at the top of the message list and refreshes the list. A background thread
 * stores a database row, the payload is published if a publisher exists, and the input is cleared.
 * One time-based cid links the payload, the list record and the row. A missing network does not
 * stop the send; it only marks the record and the row with status 0 instead of 2.
 */
package com.lanravo.microlife;

import android.util.Log;
import android.view.View;

import java.net.SocketException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lanravo.adapter.PrivateChatAdapter;
import com.lanravo.model.ExifInfo;
import com.lanravo.model.PhotoRecord;

/**
 * 处理发送消息事件
 */

final class SendClickListener implements View.OnClickListener {

	final SendSecretSmsNewConnectionHandler fragment;

	SendClickListener(SendSecretSmsNewConnectionHandler groupChatHandler2) {
		fragment = groupChatHandler2;
	}

	public final void onClick(View v) {

		// Defaults to connected, so a SocketException thrown by the check is treated as online.
		boolean isNetworkConnected = true;
		try {
			isNetworkConnected = AppUtils.isNetworkAvailable(fragment.activity);
			if (!isNetworkConnected) {
				fragment.activity.runOnUiThread(new NetworkErrorToast(this));
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		String message = fragment.activity.inputEdit.getText().toString().trim();
		Log.v("tag", message + "message111");

		JSONArray jSONArray = new JSONArray();
		JSONObject mjSONObject = new JSONObject();
		JSONObject str = new JSONObject();
		// The current time in milliseconds, as text, serves as the client id for this message.
		String cid = "" + System.currentTimeMillis();
		try {
			str.put("mtype", "100");
			str.put("text", message);
			str.put("ctt", "");
			str.put("uid", Login.getUid(fragment.activity));
			str.put("face", Login.getFace(fragment.activity));
			str.put("uname", Login.getNickname(fragment.activity));
			str.put("cid", cid);
			str.put("gid", fragment.activity.groupId);

			mjSONObject.put("gid", fragment.activity.groupId);
			mjSONObject.put("type", "2");
			Log.v("tag", "mjSONObject" + mjSONObject.toString());
			mjSONObject.put("data", str);
			Log.v("tag", "str" + str.toString());
		} catch (JSONException e1) {
			// A JSON failure is only logged; the partly filled objects are still used below.
			e1.printStackTrace();
		}

		jSONArray.put(mjSONObject);
		Log.v("tag", jSONArray + "jSONArray");
		// Keeps the inner data object, not the wrapper with type and gid, as the last sent JSON.
		fragment.activity.lastSentJson = str.toString();
		fragment.activity.currentMessage = null;
		fragment.activity.currentMessage = new PhotoRecord();
		fragment.activity.currentMessage.setName(message);
		fragment.activity.currentMessage.setRegion("");
		fragment.activity.currentMessage.setWebsite(Login.getUid(fragment.activity));
		fragment.activity.currentMessage.setAddress("");
		// Mobile holds a second timestamp read apart from cid, so the two may differ by a few
		// milliseconds.
		fragment.activity.currentMessage.setMobile(System.currentTimeMillis() + "");
		fragment.activity.currentMessage.setFax(Login.getNickname(fragment.activity));
		fragment.activity.currentMessage.setLatitude(0.0);
		fragment.activity.currentMessage.setLongitude(0.0);
		fragment.activity.currentMessage.setEmail("");
		fragment.activity.currentMessage.setCountry(Login.getFace(fragment.activity));
		fragment.activity.currentMessage.setPhone("");
		if (isNetworkConnected) {
			fragment.activity.currentMessage.setNotes("2");
		} else {
			fragment.activity.currentMessage.setNotes("0");
		}
		fragment.activity.currentMessage.setLandmark(cid);
		fragment.activity.currentMessage.setHours("1");
		// Inserted at index 0, so the newest message comes first in the list.
		fragment.activity.messages.add(0, fragment.activity.currentMessage);

		// The first send builds the adapter and clears the flag; later sends only notify the
		// adapter that already exists.
		if (fragment.activity.needNewAdapter) {
			fragment.activity.needNewAdapter = false;
			fragment.activity.adapter = new PrivateChatAdapter(fragment.activity,
					fragment.activity.messages, fragment.activity.useCache,
					fragment.activity.voiceHelper, fragment.activity,
					fragment.activity.userInfo, fragment.activity.groupId,
					fragment.activity.chatDb, fragment.activity.connection);
			fragment.activity.listView.setAdapter(fragment.activity.adapter);
			fragment.activity
					.listView.setSelection(fragment.activity.messages.size());
		} else {
			if (fragment.activity.adapter != null) {
				fragment.activity.adapter.notifyDataSetChanged();
				fragment.activity.listView.setSelection(fragment.activity.messages
						.size());
			}
		}

		// The database row carries the message in ExifInfo fields: type 100 in cameraMake, text in
		// cameraModel, sender data in focalLength, aperture and shutterSpeed, status in dateTaken,
		// group in iso, cid in gpsLatitude.
		ExifInfo message1 = new ExifInfo();
		message1.setName("");
		message1.setCameraMake("100");
		message1.setCameraModel(message);
		message1.setFocalLength(Login.getUid(fragment.activity));
		message1.setAperture(Login.getFace(fragment.activity));
		message1.setShutterSpeed(Login.getNickname(fragment.activity));
		if (isNetworkConnected) {
			message1.setDateTaken("2");
		} else {
			message1.setDateTaken("0");
		}
		message1.setPath("");
		message1.setIso(fragment.activity.groupId);
		message1.setGpsLatitude(cid);
		message1.setAltitude("1");
		message1.setGpsLongitude("");
		// The insert runs off the UI thread and is not awaited, so the list can show the message
		// before it is stored.
		new SendClickListenerSendMessageThread(this, message1).start();

		// Without a publisher the message is only shown and stored locally.
		if (fragment.activity.userInfo.publisher != null) {
			fragment.activity.userInfo.publisher
					.a("pub", jSONArray);
		}

		fragment.activity.runOnUiThread(new ClearInputRunnable(this));
	}

}
