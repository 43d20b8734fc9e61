/*
 * Retry handler for a failed chat message, run from a dialog button: it checks the network,
 * updates the message's notes value and the holder's send icon and progress views, then resends
 * according to type. Type "100" publishes a JSON text message through the app's publisher, "101"
 * re-sends an image file and "102" a voice file through the activity. The adapter, activity and
 * context are all reached through owner.listener.adapter.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.lanravo.microlife.AppUtils;
import com.lanravo.microlife.Login;
import com.lanravo.model.PhotoRecord;

import java.io.File;
import java.net.SocketException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击重试
 */
final class SendMsgClickListener implements OnClickListener {
	final ResendDialogRunnable owner;
	private final PhotoRecord message;
	private final MessageViewHolder holder;
	private final String type;

	SendMsgClickListener(ResendDialogRunnable owner, PhotoRecord groupChatMsg,
			MessageViewHolder holder, String type) {
		this.owner = owner;
		message = groupChatMsg;
		this.holder = holder;
		this.type = type;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Starts true, so if isNetworkAvailable throws SocketException the retry goes ahead as if
		// online.
		boolean netWork = true;
		try {
			if (!AppUtils.isNetworkAvailable(owner.listener.adapter.context)) {
				netWork = false;
				// Posted with runOnUiThread so the toast shows on the UI thread whichever thread
				// runs this.
				owner.listener.adapter.activity.runOnUiThread(new NetErrorToast(this));
			} else {
				netWork = true;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		// Online sets notes to "2", hides the send icon and shows progress; offline sets "0" and
		// restores the icon. The resend below runs in both cases.
		if (netWork) {
			message.setNotes("2");
			holder.leftSendIcon.setVisibility(View.GONE);
			holder.leftProgress.setVisibility(View.VISIBLE);
		} else {
			message.setNotes("0");
			holder.leftSendIcon.setVisibility(View.VISIBLE);
			holder.leftProgress.setVisibility(View.GONE);
		}

		if ("100".equals(type)) {
			// The payload is an array with one object, {"gid": ..., "data": {...}}, where data
			// carries the text, the sender's uid, face and nickname, cid from getLandmark, and
			// gid.
			JSONArray jsonArray = new JSONArray();
			JSONObject mjSONObject = new JSONObject();
			JSONObject data = new JSONObject();
			try {
				data.put("mtype", "100");
				data.put("text", message.getName());
				data.put("ctt", "");
				data.put("uid", Login.getUid(owner.listener.adapter.context));
				data.put("face", Login.getFace(owner.listener.adapter.context));
				data.put("uname", Login.getNickname(owner.listener.adapter.context));
				data.put("cid", message.getLandmark());
				data.put("gid", owner.listener.adapter.groupId);
				mjSONObject.put("gid", owner.listener.adapter.groupId);
				Log.v("tag", "mjSONObject" + mjSONObject.toString());

				mjSONObject.put("data", data);
				Log.v("tag", "str" + data.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			jsonArray.put(mjSONObject);
			// When the publisher is null nothing is published, so the text retry ends here.
			if (owner.listener.adapter.app.publisher != null)
				owner.listener.adapter.app.publisher.a("pub", jsonArray);
		} else if ("101".equals(type)) {
			// 发送图片消息
			Context context = owner.listener.adapter.context;
			// The path comes from getRegion; the image is sent only when it decodes to a non-null
			// bitmap.
			Bitmap bitmap = AppUtils.decodeFile(message
					.getRegion());
			File file = new File(message.getRegion());

			if (bitmap != null) {
				owner.listener.adapter.activity.sendImage(file, message.getRegion(),
						bitmap, message.getLandmark());

			}
		} else if ("102".equals(type)) {

			// 发送语音消息
			String audioUrl = "groupChatMsg.getAudioUrl())" + message.getAddress();

			// Passes the file from getAddress plus getLandmark and getPhone to sendVoice, with no
			// existence check.
			File file = new File(message.getAddress());
			owner.listener.adapter.activity.sendVoice(file, message.getAddress(),
					message.getLandmark(), message.getPhone());
		}
	}

}
