/*
 * On message 1, ends a recording at its length limit. It stops the record timer, updates the
 * status text and voice UI, clears isRecording, stops the recorder and animation, and toasts the
 * one-minute limit. Other codes do nothing.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class RecordLimitHandler extends Handler {

	final GroupChatActivity activity;

	RecordLimitHandler(GroupChatActivity groupChatActivity) {
		this.activity = groupChatActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			GroupChatActivity.stopRecordTimer(this.activity);
			activity.recordStatusText.setText("准备播放");
			GroupChatActivity.updateVoiceUi(activity);
			activity.isRecording = false;
			this.activity.voiceRecorder.stopAll();
			this.activity.voiceAnimation.stop();
			Toast.makeText(this.activity, "录音最长1分钟！", Toast.LENGTH_LONG)
					.show();
			break;
		default:
			break;
		}
	}
}
