/*
 * Handles message 1 when voice input runs out of time. It toasts the 60-second limit, cancels the
 * timeout timer, returns the input bar to hold-to-talk voice mode, stops recording and computes
 * the duration, then posts 333 so GroupChatHandler adds, shows and uploads the message. Any
 * exception in these steps is only logged, and 333 is not posted if the failure comes before it.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.net.SocketException;

final class VoiceTimeoutHandler extends Handler {

	final GroupChatActivity activity;

	VoiceTimeoutHandler(GroupChatActivity groupChatActivity) {
		this.activity = groupChatActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Toast.makeText(this.activity, "语音不超过60秒！", Toast.LENGTH_LONG)
					.show();
			try {
				// Cancelled and cleared so no further timeout fires for this recording; the null
				// check lets the case run when no timer is set.
				if (this.activity.voiceTimeoutTimer != null) {
					this.activity.voiceTimeoutTimer.cancel();
					this.activity.voiceTimeoutTimer = null;
				}
				// Must be true before 333 is posted, because GroupChatHandler case 333 ignores the
				// message otherwise.
				this.activity.voiceEnabled = true;
				this.activity.voiceLocked = false;
				try {
					// A SocketException from the network check is logged and does not stop the
					// steps below.
					AppUtils.checkNetwork(this.activity);
				} catch (SocketException e1) {
					e1.printStackTrace();
				}
				this.activity.voiceSwitchButton.setVisibility(View.GONE);
				this.activity.textInputLayout.setVisibility(View.GONE);
				this.activity.voiceLayout.setVisibility(View.VISIBLE);
				this.activity.micBackground.setVisibility(View.VISIBLE);
				this.activity.inputEdit.setVisibility(View.GONE);
				this.activity.cancelHint.setVisibility(View.GONE);
				this.activity.hintText.setVisibility(View.VISIBLE);
				this.activity.hintText.setText(this.activity.getResources().getString(R.string.hold_and_hold));
				this.activity.talkButton.setText("按住    说话");
				this.activity.talkButton.setBackgroundResource(R.drawable.selector_keep_speak);
				GroupChatActivity.updateVoiceUi(this.activity);
				this.activity.voiceRecorder.stopAll();
				this.activity.finishRecording();
				this.activity.isRecording = false;
				// Whole seconds by long division: a recording started 61500 ms before now gives
				// 61.
				this.activity.voiceDuration = (System.currentTimeMillis() - this.activity.recordStartTime) / 1000L;
				Message message = Message.obtain();
				message.what = 333;
				this.activity.handler.sendMessage(message);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
}
