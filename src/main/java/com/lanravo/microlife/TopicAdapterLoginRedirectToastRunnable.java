/*
 * Shows the long login-prompt toast on the topic activity. TopicAdapterLoginRedirectClickListener
 * posts it right before leaving for the Login screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicAdapterLoginRedirectToastRunnable implements Runnable {
	final TopicAdapterLoginRedirectClickListener owner;

	TopicAdapterLoginRedirectToastRunnable(TopicAdapterLoginRedirectClickListener listener) {
		this.owner = listener;
	}

	@Override
	public final void run() {
		Toast.makeText(this.owner.owner.notification, "辣妈，请先登录哦",
				Toast.LENGTH_LONG).show();
	}
}
