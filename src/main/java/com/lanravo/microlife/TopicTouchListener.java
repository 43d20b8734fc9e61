/*
 * Touch listener that, on each finger-down while the topic spans more than one page, shows the
 * reply bar and works out the page indicator from the first visible row, the same way the floor
 * scroll listener does.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class TopicTouchListener implements OnTouchListener
{
	TopicTouchListener(Topic topic2) {
		topic = topic2;
	}
	final Topic topic;
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		if(null!=topic.replyBar && event.getAction() == MotionEvent.ACTION_DOWN && topic.pageCount>1) {
			topic.replyBar.setVisibility(View.VISIBLE);
			if(topic.hasTopic){
				topic.startPage = Math.abs((topic.listView.getFirstVisiblePosition() - 2)/25)+1;
				topic.pageSelectButton.setText((topic.minPage+topic.startPage-1)+"/"+topic.pageCount);
			}else{
				topic.startPage = ((topic.listView.getFirstVisiblePosition() - 1)/25)+1;
				topic.pageSelectButton.setText((topic.minPage+topic.startPage-1)+"/"+topic.pageCount);
			}
			topic.hideReplyBar(true);
		}
		// Returning false leaves the event to the view's own handling, so the list still scrolls.
		return false;
	}
}
