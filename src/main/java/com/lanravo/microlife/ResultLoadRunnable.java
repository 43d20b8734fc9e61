/*
 * Calls loadTopics with true for the current board and keyword, then calls updateList on the
 * result screen.
 */
package com.lanravo.microlife;

final class ResultLoadRunnable implements Runnable {
	final SearchTopicResultInBang activity;
	
	ResultLoadRunnable(SearchTopicResultInBang activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
			    activity.loadTopics(activity.bangId,true, activity.keyword);
			    activity.updateList();
	}
}
