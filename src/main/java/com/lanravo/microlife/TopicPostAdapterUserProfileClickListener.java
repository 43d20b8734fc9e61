/*
 * Opens GeRenZiLiao for the tapped user's uid. The intent is built with the adapter's context but
 * started from hostTopic.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class TopicPostAdapterUserProfileClickListener implements View.OnClickListener {
	final TopicPostAdapter owner;
	private final String uid;

	TopicPostAdapterUserProfileClickListener(TopicPostAdapter adapter, String userId) {
		owner = adapter;
		uid = userId;
	}

	@Override
	public final void onClick(View v) {
		Intent subIntent = new Intent(owner.context, GeRenZiLiao.class);
		subIntent.putExtra("uid", uid);
		owner.hostTopic.startActivity(subIntent);
	}
}
