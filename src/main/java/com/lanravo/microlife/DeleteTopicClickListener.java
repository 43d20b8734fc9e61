/*
 * Menu-item handler that opens the DeleteTopic activity for one topic, packing its title, id, list
 * position and an optional cid as extras and starting it for a result from the owning topic
 * screen.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;

final class DeleteTopicClickListener implements OnMenuItemClickListener
{
	DeleteTopicClickListener(TopicPostAdapterContextMenuListener outer, String title2, String tid2, int position2, int hasCid2, String cid2) {
		this.outer = outer;
		title = title2;
		tid = tid2;
		position = position2;
		hasCid = hasCid2;
		cid = cid2;
	}
	final TopicPostAdapterContextMenuListener outer;
	private final String title;
	private final String tid;
	private final int position;
	private final int hasCid;
	private final String cid;
	@Override
    public final boolean onMenuItemClick(MenuItem item)
    {
		Intent intent = new Intent(outer.owner.topic, DeleteTopic.class);
		intent.putExtra("title", this.title);
		intent.putExtra("tid", this.tid);
		intent.putExtra("position", this.position);
		// A hasCid of 0 means the topic has no cid, so an empty string is sent instead of the
		// stored value; any other number sends cid as given.
		if (this.hasCid == 0) {
			intent.putExtra("cid", "");
		} else {
			intent.putExtra("cid", this.cid);
		}
		outer.owner.topic.startActivityForResult(intent, 1858);
        return true;
    }
}
