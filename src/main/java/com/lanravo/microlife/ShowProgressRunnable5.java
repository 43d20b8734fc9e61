package com.lanravo.microlife;

/**
 * Calls loadTopics with true for the current bang and keyword.
 */
final class ShowProgressRunnable5 implements Runnable {
	
	final SearchTopicResultInBang activity;
	
	ShowProgressRunnable5(SearchTopicResultInBang activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.loadTopics(activity.bangId, true, activity.keyword);
		
	}

}
