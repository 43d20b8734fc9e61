/*
 * DoneCallback that reloads the search result screen once the work it waits on reports done.
 */
package com.lanravo.microlife;

final class ResultCompletionCallback implements DoneCallback {
	final SearchTopicResultInBang activity;
	ResultCompletionCallback(SearchTopicResultInBang activity) {
		this.activity = activity;
	}

	@Override
	public final void onDone() {
		activity.reload();	
	}
}
