/*
 * Applies topic pages that arrive as messages to SearchTopic. A message whose what is 1 replaces
 * the list and builds a new adapter; any other value appends msg.obj to the current list. It then
 * adds or removes the footer view by comparing the topic count with totalCount.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

final class TopicMessageHandler extends Handler {
    final SearchTopic topic;

    TopicMessageHandler(SearchTopic topic) {
        this.topic = topic;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        Boolean first = Boolean.valueOf(false);
        switch (msg.what) {
            case 0:
                first = Boolean.valueOf(false);
                break;
            case 1:
                first = Boolean.valueOf(true);
                break;
        }
        // msg.obj must be an ArrayList of rows; on a first page the old list is cleared and
        // replaced by it, so the new adapter wraps the new list.
        if (first.booleanValue()) {
            this.topic.topics.clear();
            this.topic.topics = (ArrayList) msg.obj;
            this.topic.adapter = new SearchTopicListAdapter(this.topic, this.topic, this.topic, this.topic.listView, this.topic.topics, new String[]{"title"}, new int[]{R.id.title_tv});
            this.topic.listView.setAdapter(this.topic.adapter);
            this.topic.refreshList();
        } else {
            this.topic.topics.addAll((ArrayList) msg.obj);
            this.topic.adapter.notifyDataSetChanged();
            this.topic.refreshList();
        }
        if (this.topic.footerView == null || this.topic.footerView == null) {
            return;
        }
        // With totalCount 45, a first page of 20 adds the footer if none is there; once appends
        // bring topics to 45 the footer is removed. The footer is only ever added on a first page.
        if (this.topic.listView.getFooterViewsCount() > 0 && this.topic.listView.getAdapter() != null && this.topic.topics.size() >= SearchTopic.totalCount) {
            this.topic.listView.removeFooterView(this.topic.footerView);
        } else if (this.topic.listView.getFooterViewsCount() == 0 && first.booleanValue() && this.topic.topics.size() < SearchTopic.totalCount) {
            this.topic.listView.addFooterView(this.topic.footerView);
        }
    }
}
