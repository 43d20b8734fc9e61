/*
 * Starts the MoveTopic activity for an admin's move entry, passing the raw title, tid, current
 * group id and group name captured when the long-press menu was built. The topic-list activity,
 * reached through the menu listener's adapter, launches it.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.MenuItem;

final class MoveTopicMenuListener implements MenuItem.OnMenuItemClickListener {

	MoveTopicMenuListener(GeRenZiLiaoTopicListAdapterContextMenuListener parent, String title,
			String tid, String bid, String bangname) {
		this.parent = parent;
		this.title = title;
		this.tid = tid;
		this.bid = bid;
		this.bangname = bangname;
	}

	final GeRenZiLiaoTopicListAdapterContextMenuListener parent;
	private final String title;
	private final String tid;
	private final String bid;
	private final String bangname;

	@Override
	public boolean onMenuItemClick(MenuItem item) {

		Intent view = new Intent(parent.adapter.topicActivity, MoveTopic.class);
		view.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		view.putExtra("title", title);
		view.putExtra("tid", tid);
		view.putExtra("bid", bid);
		view.putExtra("bangname", bangname);
		parent.adapter.topicActivity.startActivity(view);
		return true;
	}

}
