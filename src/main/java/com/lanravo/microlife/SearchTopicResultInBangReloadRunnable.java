/*
 * Calls loadTopics with true for the current board and keyword. Unlike ResultLoadRunnable, it does
 * not call updateList afterwards.
 */
package com.lanravo.microlife;

final class SearchTopicResultInBangReloadRunnable implements Runnable {
	
	final SearchTopicResultInBang activity;
	
	SearchTopicResultInBangReloadRunnable(SearchTopicResultInBang activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.loadTopics(activity.bangId, true, activity.keyword);
		
	}

}
