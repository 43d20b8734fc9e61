/*
 * Click handler that opens the Topic screen for one PhotoRecord, sending its getHeight value as
 * floor, its getRating value as tid, and ref set to follow.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.Topic;
import com.lanravo.model.PhotoRecord;

final class PrivateChatReceivedTopicListener implements View.OnClickListener {
	PrivateChatReceivedTopicListener(PrivateChatAdapter privateChatAdapter, PhotoRecord record) {
		this.host = privateChatAdapter;
		this.post = record;
	}
	final PrivateChatAdapter host;
	private final PhotoRecord post;
	@Override
	public final void onClick(View view) {
		// Any failure building or starting the intent is logged and the click has no other effect.
		try {
			Intent intent = new Intent(host.context, Topic.class);
			intent.putExtra("floor", post.getHeight());
			intent.putExtra("tid", post.getRating());
			intent.putExtra("ref", "follow");
			host.context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
