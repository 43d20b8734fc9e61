/*
 * Click handler for the join action that stores the topic context in shared preferences and then
 * starts GroupBuyingConfirmNewsActivity with the group-buying id and a "topic" origin.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.view.View;
import android.view.View.OnClickListener;

final class GroupBuyingJoinClickListener implements OnClickListener
{
	GroupBuyingJoinClickListener(TopicPostAdapter outer, String tid2, String avatarUrl, String groupBuyingId) {
		this.outer = outer;
		tid = tid2;
		this.avatarUrl = avatarUrl;
		this.groupBuyingId = groupBuyingId;
	}
	final TopicPostAdapter outer;
	private final String tid;
	private final String avatarUrl;
	private final String groupBuyingId;
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent();
		// Only the group-buying id and origin ride on the intent; the other values go to
		// preferences and are committed synchronously, so they are written before startActivity
		// runs.
		Editor editor = outer.topic.prefs.edit();
		editor.putInt("from_floor", outer.topic.fromFloor);
		editor.putString("tid", this.tid);
		editor.putString("ref", outer.topic.refSource);
		editor.putString("bang_tou_xiang_url", this.avatarUrl);
		editor.commit();
		intent.putExtra("group_buying_id", this.groupBuyingId);
		intent.putExtra("from_class", "topic");
		intent.setClass(outer.topic, GroupBuyingConfirmNewsActivity.class);
		outer.topic.startActivity(intent);
	}
}
