/*
 * Opens the Topic screen for a tapped search row, passing the topic id, the bang's id and join
 * status, ref "search" and the bang avatar URL.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

final class SearchTopicItemClickListener implements View.OnClickListener {
	
	SearchTopicItemClickListener(SearchTopicAdapter adapter_in, 
		String tid_in, 
		String bang_tou_xiang_url_in,
		int unread_in,
		int position_in) {
		
		adapter = adapter_in;
		tid = tid_in;
		bang_tou_xiang_url = bang_tou_xiang_url_in;
		unread = unread_in;
		position = position_in;
	}
	
	final SearchTopicAdapter adapter;
	private final String tid;
	private final String bang_tou_xiang_url;
	private final int unread;
	private final int position;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, Topic.class);
		
		intent.putExtra("tid", tid);
		intent.putExtra("bid", adapter.bang.bangId);
		intent.putExtra("ref", "search");
		intent.putExtra("joinstatus", adapter.bang.joinStatus);
		intent.putExtra("bang_tou_xiang_url", bang_tou_xiang_url);

		adapter.activity.startActivity(intent);
		
		// An unread row is marked read in its own map so the next bind sees 0. The row must be a
		// HashMap, and the position is the one captured at bind time.
		if (unread == 1) {
			HashMap localMap = (HashMap)adapter.getItem(position);
			localMap.put("unread", 0);
			adapter.notifyDataSetChanged();
		}
	}
}
