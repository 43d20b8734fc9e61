/*
 * Handles the mark menu item: it shows Topic's favPanel, starts a MarkRunnable thread that marks
 * the floor, and refreshes the UI.
 */
package com.lanravo.microlife;

import android.view.MenuItem;
import android.view.View;

final class MarkMenuItemListener implements MenuItem.OnMenuItemClickListener {
	final TopicPostAdapterContextMenuListener owner;
	private final String tid;
	private final String cid;
	private final int floor;

	MarkMenuItemListener(TopicPostAdapterContextMenuListener listener, String topicId, String commentId, int floorNum) {
		owner = listener;
		tid = topicId;
		cid = commentId;
		floor = floorNum;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		owner.owner.topic.favPanel.setVisibility(View.VISIBLE);
		Thread markThread = new Thread(new MarkRunnable(this, tid, cid, floor));
		markThread.start();
		// refreshUi runs as soon as the thread starts and does not wait for markFloor to finish.
		owner.owner.topic.refreshUi();
		return true;
	}
}
