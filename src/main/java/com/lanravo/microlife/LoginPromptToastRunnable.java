/*
 * Shows a long toast asking the user to log in, using the activity reached through the long-click
 * chain. DismissLoginClickListener posts it before opening the Login screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class LoginPromptToastRunnable implements Runnable {
	final DismissLoginClickListener owner;

	LoginPromptToastRunnable(DismissLoginClickListener dismissLoginClick) {
		this.owner = dismissLoginClick;
	}

	@Override
	public final void run() {
		Toast.makeText(this.owner.owner.owner.notification, "辣妈，请先登录哦",
				Toast.LENGTH_LONG).show();
	}
}
