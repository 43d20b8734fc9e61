/*
 * Click handler that opens another Topic screen for a linked thread, passing the tid, the current
 * board id, the floor as a number and "contentLink" as the ref source.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class TopicLinkClickListener implements OnClickListener
{
	TopicLinkClickListener(TopicPostAdapter outer, String tid2, String floor) {
		this.outer = outer;
		tid = tid2;
		this.floor = floor;
	}
	final TopicPostAdapter outer;
	private final String tid;
	private final String floor;
	@Override
	public final void onClick(View v)
	{
		Intent i = new Intent(outer.topic, Topic.class);
		i.putExtra("tid", this.tid);
		i.putExtra("bid", outer.topic.bangId);
		// floor must be a decimal integer string, or parseInt throws NumberFormatException.
		i.putExtra("floor", Integer.parseInt(this.floor));
		i.putExtra("ref", "contentLink");
		outer.topic.startActivity(i);
	}
}
