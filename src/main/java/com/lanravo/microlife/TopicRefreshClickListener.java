/*
 * Reopens a topic by its id through Topic.openTopic when the view is tapped, passing the adapter's
 * Topic activity.
 */
package com.lanravo.microlife;

import android.view.View;

final class TopicRefreshClickListener implements View.OnClickListener {
	final TopicPostAdapter owner;
	private final String topicId;

	TopicRefreshClickListener(TopicPostAdapter adapter, String id) {
		owner = adapter;
		topicId = id;
	}

	@Override
	public final void onClick(View v) {
		Topic.openTopic(owner.topic, topicId);
	}
}
