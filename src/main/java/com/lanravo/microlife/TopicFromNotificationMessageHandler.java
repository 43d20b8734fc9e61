/*
 * Applies topic lists delivered in messages to the activity's list on the handler's thread. When
 * what is 1, it replaces topicList with the message's list, builds a fresh TopicAdapter and ends
 * loading. Any other what merges into the existing list: arg1 == 1 prepends, else arg2 == 1
 * appends, else the contents are replaced, and then the adapter is notified. Both paths refresh
 * the "currentPage/pageCount" text.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

final class TopicFromNotificationMessageHandler extends Handler {
	final TopicFromNotification owner;

	TopicFromNotificationMessageHandler(TopicFromNotification topicFromNotification) {
		super();
		this.owner = topicFromNotification;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		Boolean needReverse = false;
		int isNeedAddAfterRefresh = msg.arg1;
		int addToEnd = msg.arg2;
		switch (msg.what) {
		case 0:
			needReverse = false;
			break;
		case 1:
			needReverse = true;
			break;
		}
		if (needReverse) {
			// 如果是反向检查
			this.owner.topicList.clear();
			// The list object itself is swapped here, so any old adapter still refers to the
			// cleared list; that is why a new adapter is built and set.
			this.owner.topicList = (ArrayList<HashMap<String, String>>) msg.obj;
			this.owner.adapter = new TopicAdapter(this.owner, this.owner,
					this.owner, this.owner.topicList,
					new String[] { "content" },
					new int[] { R.id.topic_item_top_content });
			this.owner.listView.setAdapter(this.owner.adapter);
			this.owner.finishLoading();
		} else {
			// arg1 takes priority over arg2, so a message with both set to 1 prepends.
			if (isNeedAddAfterRefresh == 1) {
				this.owner.topicList
				.addAll(0, (ArrayList<HashMap<String, String>>) msg.obj);
			} else if (addToEnd == 1) {
				this.owner.topicList
				.addAll((ArrayList<HashMap<String, String>>) msg.obj);
			} else {
				this.owner.topicList.clear();
				this.owner.topicList
				.addAll((ArrayList<HashMap<String, String>>) msg.obj);
			}

			if (this.owner.adapter != null) {
				this.owner.adapter.notifyDataSetChanged();
			}

		}
		this.owner.pageText.setText(this.owner.currentPage
				+ "/" + this.owner.pageCount);
	}
}
