/*
 * Starts the DeleteTopic activity for an admin's delete entry in the long-press menu, passing the
 * raw topic title and tid captured when the menu was built. The topic-list activity, reached
 * through the menu listener's adapter, launches it.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.MenuItem;

final class DeleteTopicMenuListener implements MenuItem.OnMenuItemClickListener {

	DeleteTopicMenuListener(GeRenZiLiaoTopicListAdapterContextMenuListener adapter, String creen_hanle, String tid) {
		this.adapter = adapter;
		this.title = creen_hanle;
		this.tid = tid;
	}

	final GeRenZiLiaoTopicListAdapterContextMenuListener adapter;
	private final String title;
	private final String tid;

	@Override
	public boolean onMenuItemClick(MenuItem item) {

		Intent view = new Intent(adapter.adapter.topicActivity, DeleteTopic.class);
		view.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		view.putExtra("title", title);
		view.putExtra("tid", tid);
		view.putExtra("cid", "");
		adapter.adapter.topicActivity.startActivity(view);
		return true;
	}

}
