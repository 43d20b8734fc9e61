/*
 * Applies a page of search results delivered to the handler. A what of 1 replaces the list and
 * builds a fresh adapter; any other value appends to the current list. It then adds or removes the
 * load-more footer by comparing the row count with totalRowCount.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

final class SearchTopicHandler extends Handler {
	
	SearchTopicHandler(SearchTopicResultInBang activity_in) {
		activity = activity_in;
	}
	
	final SearchTopicResultInBang activity;
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		boolean isFirstPage = false;

		switch(msg.what) {
		case 0:
			isFirstPage = false;
			break;
		case 1:
			isFirstPage = true;
			break;
		}
		
		if (isFirstPage) {
			activity.topics.clear();
			// msg.obj must be an ArrayList of row maps. It becomes the activity's list and is
			// shared with the new adapter.
			activity.topics = (ArrayList)msg.obj;
			activity.adapterHelper = new SearchTopicAdapter(activity, activity, activity, 
				activity.topics, new String[]{"title"}, new int[]{R.id.title});
			activity.listView.setAdapter(activity.adapterHelper);
				
		} else {
			activity.topics.addAll((ArrayList)msg.obj);
			activity.adapterHelper.notifyDataSetChanged();
		}
	
		
		if (activity.footerView != null) {
			if (activity.footerView == null) {
				return;
			}
			if (activity.listView.getFooterViewsCount() > 0 && activity.listView.getAdapter() != null) {
				// For example, with totalRowCount 45, a first page of 20 adds the footer, and the
				// append that reaches 45 removes it.
				if (activity.topics.size() >= SearchTopicResultInBang.totalRowCount) {
					activity.listView.removeFooterView(activity.footerView);
					activity.adapterHelper.notifyDataSetChanged();
				}
			} else if (activity.listView.getFooterViewsCount() == 0 && isFirstPage) {
				if (activity.topics.size() < SearchTopicResultInBang.totalRowCount) {
					activity.listView.addFooterView(activity.footerView);
					activity.adapterHelper.notifyDataSetChanged();
				}
			}
		}
	}
}
