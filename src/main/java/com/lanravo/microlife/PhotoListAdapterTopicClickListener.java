/*
 * Opens the Topic activity for one topic when its row is clicked, passing the topic id as tid and
 * the fixed value recommend as ref.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class PhotoListAdapterTopicClickListener implements View.OnClickListener {
	private final String tid;
	final PhotoListAdapter adapter;

	PhotoListAdapterTopicClickListener(PhotoListAdapter photoListAdapter, String topicId) {
		this.adapter = photoListAdapter;
		this.tid = topicId;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.adapter.context, Topic.class);
		intent.putExtra("tid", this.tid);
		intent.putExtra("ref", "recommend");
		this.adapter.context.startActivity(intent);
	}
}
