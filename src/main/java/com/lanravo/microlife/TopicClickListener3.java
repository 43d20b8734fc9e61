/*
 * Click handler for a search result row that opens the Topic screen for one thread. It passes the
 * thread id, board id, join status and board head image URL, with ref set to "search".
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class TopicClickListener3 implements View.OnClickListener {
	
	// 查看帖子
	final SearchTopicListAdapter adapter;
	private final String tid;
	private final String head_image_url;
	private final String bid;
	private final String joinstatus;

	TopicClickListener3(SearchTopicListAdapter adapter2, String tid, String bid,
			String joinstatus, String head_image_url) {
		this.adapter = adapter2;
		this.tid = tid;
		this.head_image_url = head_image_url;
		this.bid = bid;
		this.joinstatus = joinstatus;
	}

	@Override
	public final void onClick(View v) {
			    // The intent is built from adapter.context but started through adapter.activity.
			    Intent topic  = new Intent(adapter.context,Topic.class);
			    topic.putExtra("tid", tid);
			    topic.putExtra("bid", bid);
			    topic.putExtra("ref","search");
			    topic.putExtra("joinstatus", joinstatus);
			    topic.putExtra("bang_tou_xiang_url", head_image_url);

			    adapter.activity.startActivity(topic);
	}
}
