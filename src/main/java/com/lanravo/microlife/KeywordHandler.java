/*
 * Handler that swaps the search screen's keyword list for the list carried in a message and
 * rebinds the history list to it.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

final class KeywordHandler extends Handler {
	// 用收到的关键字列表刷新列表
	final SearchTopicInBang activity;
	
	KeywordHandler(SearchTopicInBang activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
			    activity.keywords.clear();
			    // msg.obj must be an ArrayList of maps with a "keyword" entry. Each row shows that
			    // entry in R.id.keyword, and item clicks index this same list.
			    activity.keywords =  (ArrayList<HashMap<String, String>>)msg.obj;
			    SimpleAdapter adapter = new SimpleAdapter(activity, activity.keywords,
				          R.layout.simple_list_item_1,
				          new String[] {"keyword"}, 
				          new int[] {R.id.keyword});
			    activity.historyList.setAdapter(adapter);
		}
}
