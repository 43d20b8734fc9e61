/*
 * Handles the owner's delete entry in a topic's long-press menu. For item id 0 it asks the
 * topic-list activity, reached through the menu listener's adapter, to show its delete dialog for
 * the stored position and tid.
 */
package com.lanravo.microlife;

import android.view.MenuItem;

final class DeleteTopicItemListener implements MenuItem.OnMenuItemClickListener {

	private final CharSequence title;
	private final int position;
	private final String tid;

	DeleteTopicItemListener(
			GeRenZiLiaoTopicListAdapterContextMenuListener menuListener,
			CharSequence title, int position, String tid) {
		this.menuListener = menuListener;
		this.title = title;
		this.position = position;
		this.tid = tid;
	}

	final GeRenZiLiaoTopicListAdapterContextMenuListener menuListener;

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
		case 0:
			GeRenZiLiao_topic_list topicActivity = menuListener.adapter.topicActivity;
			title.toString();
			topicActivity.showDeleteDialog(position, tid);
			break;

		default:
			break;
		}
		// Returning true marks the click as handled for every item id.
		return true;
	}

}
