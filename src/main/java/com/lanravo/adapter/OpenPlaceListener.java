/*
 * Shows a shared location: on tap it starts GroupChatPlaceShow with the message's tag as "lon",
 * label as "lat" and source as "groupName", marked as coming from "GroupChatActivity". The launch
 * goes through the adapter's activity, and exceptions are printed and swallowed.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lanravo.microlife.GroupChatPlaceShow;
import com.lanravo.model.PhotoRecord;

class OpenPlaceListener implements OnClickListener {
	final GroupChatMessageAdapter adapter;
	private final PhotoRecord message;

	OpenPlaceListener(GroupChatMessageAdapter adapter, PhotoRecord groupChatMsg) {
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
