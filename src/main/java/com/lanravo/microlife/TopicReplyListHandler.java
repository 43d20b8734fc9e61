/*
 * Handler that applies a loaded page of reply rows to the topic screen. A what of 1 replaces the
 * list with msg.obj and builds a new TopicPostAdapter; any other what merges msg.obj into the
 * existing list, using arg1 as the page and arg2 as the direction, then notifies the adapter.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

final class TopicReplyListHandler extends Handler
{
	TopicReplyListHandler(Topic topic2) {
		topic = topic2;
	}
	final Topic topic;
	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		Boolean isInit = false;
		int curPage = msg.arg1;
		int orientation = msg.arg2;
		switch (msg.what) {
		case 0:
			isInit = false;
			break;
		case 1:
			isInit = true;
			break;
		}
		if (isInit) {
			// The old list is cleared before the reference is swapped to msg.obj, so any holder of
			// the old list sees it empty.
			topic.topicItems.clear();
			topic.topicItems = (ArrayList<HashMap<String, String>>) msg.obj;
			topic.adapter = new TopicPostAdapter(topic, topic, topic, topic.topicItems,
					new String[] { "content" }, new int[] { R.id.blog_title });
			topic.listView.setAdapter(topic.adapter);
			topic.refreshUi();
		} else {
			// Page 1 is put in front, arg2 of 1 appends, and anything else replaces the contents
			// in place.
			if (curPage == 1) {
				topic.topicItems.addAll(0,
						(ArrayList<HashMap<String, String>>) msg.obj);
			} else if (orientation == 1) {
				topic.topicItems.addAll((ArrayList<HashMap<String, String>>) msg.obj);
			} else {
				topic.topicItems.clear();
				topic.topicItems.addAll((ArrayList<HashMap<String, String>>) msg.obj);
			}
			if (topic.adapter != null) {
				topic.adapter.notifyDataSetChanged();
			}
		}
		// The indicator shows currentPage, not the arg1 of this message.
		topic.pageSelectButton.setText(topic.currentPage+"/"+topic.pageCount);
	}
}
