/*
 * Sends the user to login from a topic list row. It shows a login prompt toast, finishes the
 * current activity and starts Login. Unlike DismissLoginClickListener, there is no popup to close
 * first.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class TopicAdapterLoginRedirectClickListener implements OnClickListener {
	final TopicAdapter owner;

	TopicAdapterLoginRedirectClickListener(TopicAdapter adapter) {
		this.owner = adapter;
	}

	@Override
	public final void onClick(View v) {
		// 登陆
		this.owner.notification.runOnUiThread(new TopicAdapterLoginRedirectToastRunnable(this));
		this.owner.notification.finish();
		this.owner.notification.startActivity(new Intent(this.owner.notification,
				Login.class));
	}
}
