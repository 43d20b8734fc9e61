/*
 * Handles the login button of the topic long-press popup. It closes the popup, shows a login
 * prompt toast, finishes the current activity and starts the Login activity.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

final class DismissLoginClickListener implements OnClickListener {
	final TopicLongClickListener owner;
	private final PopupWindow popup;

	DismissLoginClickListener(TopicLongClickListener topicLongClick, PopupWindow popup) {
		this.owner = topicLongClick;
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		popup.dismiss();
		// 登陆
		this.owner.owner.notification.runOnUiThread(new LoginPromptToastRunnable(this));
		this.owner.owner.notification.finish();
		this.owner.owner.notification.startActivity(new Intent(this.owner.owner.notification,
				Login.class));
	}
}
