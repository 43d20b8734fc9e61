/*
 * Opens the Topic activity for a message when tapped, passing its height as "floor", its rating as
 * "tid" and "follow" as "ref"; any exception during launch is printed and the tap is ignored.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lanravo.microlife.Topic;
import com.lanravo.model.PhotoRecord;

class FollowTopicListener implements OnClickListener {
	final GroupChatMessageAdapter adapter;
	private final PhotoRecord message;

	FollowTopicListener(GroupChatMessageAdapter adapter, PhotoRecord groupChatMsg) {
		this.adapter = adapter;
		message = groupChatMsg;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent intent = new Intent(adapter.context, Topic.class);
			intent.putExtra("floor", message.getHeight());
			intent.putExtra("tid", message.getRating());
			intent.putExtra("ref", "follow");
			adapter.context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
