/*
 * Responds to a tap on a location picture by starting GroupChatPlaceShow with the message's tag as
 * "lon", label as "lat", source as "groupName" and "from" set to "GroupChatActivity"; it builds
 * the same intent as OpenPlaceListener and likewise prints and swallows any launch exception.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lanravo.microlife.GroupChatPlaceShow;
import com.lanravo.model.PhotoRecord;

/**
 * 响应显示位置图片的点击
 */
class ShowPlaceListener implements OnClickListener {
	final GroupChatMessageAdapter adapter;
	private final PhotoRecord message;

	ShowPlaceListener(GroupChatMessageAdapter adapter, PhotoRecord groupChatMsg) {
		this.adapter = adapter;
		message = groupChatMsg;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent intent = new Intent();
			intent.putExtra("from", "GroupChatActivity");
			intent.putExtra("lon", message.getTag());
			intent.putExtra("lat", message.getLabel());
			intent.putExtra("groupName", message.getSource());
			intent.setClass(adapter.context, GroupChatPlaceShow.class);
			adapter.activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
