/*
 * Calls loadTopics with false for the current board and keyword; the reload runnables pass true.
 */
package com.lanravo.microlife;

final class SearchTopicResultInBangLoadMoreRunnable implements Runnable {
	
	final SearchTopicResultInBang activity;
	
	SearchTopicResultInBangLoadMoreRunnable(SearchTopicResultInBang activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
				activity.loadTopics(activity.bangId, false, activity.keyword);
	}
}
