package com.lanravo.microlife;

/**
 * Calls loadTopics with false for the current bang and keyword.
 */
final class HideProgressRunnable9 implements Runnable {
	
	final SearchTopicResultInBang activity;
	
	HideProgressRunnable9(SearchTopicResultInBang activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
				activity.loadTopics(activity.bangId, false, activity.keyword);
	}
}
