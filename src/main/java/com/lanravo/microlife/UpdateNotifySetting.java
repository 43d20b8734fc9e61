/*
 * After the message notification setting is changed, shows the label for the new mode and a
 * success toast.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class UpdateNotifySetting implements Runnable {
	UpdateNotifySetting(GroupChatDetailMember a, String b) {
		this.owner = a;
		this.action = b;
	}

	public final void run() {
		// action must be non-null. "1" shows the receive-with-alert label and "2" the
		// receive-silently label; any other value keeps the old label but still shows the toast.
		if (this.action.equals("1")) {
			owner.notifySettingText.setText("接收消息并提醒");
		} else if (this.action.equals("2")) {
			owner.notifySettingText.setText("接收消息不提醒");
		}
		Toast.makeText(owner, "修改成功...", Toast.LENGTH_LONG).show();
	}

	private final String action;
	final GroupChatDetailMember owner;
}
