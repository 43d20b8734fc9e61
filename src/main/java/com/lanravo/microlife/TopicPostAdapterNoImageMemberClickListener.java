/*
 * Opens GroupChatDetailMember for one group id from the Topic activity, tagging the intent with
 * flag "Topic".
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class TopicPostAdapterNoImageMemberClickListener implements View.OnClickListener {
	final TopicPostAdapter owner;
	private final String gid;

	TopicPostAdapterNoImageMemberClickListener(TopicPostAdapter adapter, String groupId) {
		owner = adapter;
		gid = groupId;
	}

	@Override
	public final void onClick(View v) {
		Intent subIntent = new Intent(owner.topic, GroupChatDetailMember.class);
		subIntent.putExtra("gid", gid);
		subIntent.putExtra("flag", "Topic");
		owner.topic.startActivity(subIntent);
	}
}
