/*
 * Runs off the main thread to fetch the next page for the current bang and keyword, then clears
 * the loading flag and calls updateList.
 */
package com.lanravo.microlife;

final class SearchTopicLoadMoreTask implements Runnable {
	
	SearchTopicLoadMoreTask(SearchTopicScrollListener listener_in) {
		listener = listener_in;
	}
	
	final SearchTopicScrollListener listener;
	@Override
	public void run() {
		listener.activity.loadTopics(listener.activity.bangId, false, listener.activity.keyword);

		listener.activity.isLoading = false;
		
		listener.activity.updateList();
	}
}
