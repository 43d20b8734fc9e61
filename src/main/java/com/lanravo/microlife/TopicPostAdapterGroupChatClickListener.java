/*
 * Click handler for group chat rows: it opens GroupChatDetailMember from the adapter's topic
 * activity, passing the group id under "gid" and the fixed marker "Topic" under "flag".
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

/**
 * 点击群聊的时候产生的动作
 *
 */
final class TopicPostAdapterGroupChatClickListener implements View.OnClickListener {
	
	final TopicPostAdapter adapter;
	
	private final String groupId;

	TopicPostAdapterGroupChatClickListener(TopicPostAdapter adapter, String groupId) {
		this.adapter = adapter;
		this.groupId = groupId;
    }

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.topic, GroupChatDetailMember.class);
    	intent.putExtra("gid", groupId);
    	intent.putExtra("flag", "Topic");
    	adapter.topic.startActivity(intent);
    }
    
}
