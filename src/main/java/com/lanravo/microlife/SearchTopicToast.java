/*
 * Shows a caller-supplied message as a long toast over the search activity, wrapped as a Runnable.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchTopicToast implements Runnable {
	
	SearchTopicToast(SearchTopicResultInBang activity_in, 
		String message_in) {
		
		activity = activity_in;
		message = message_in;
	}
	
	final SearchTopicResultInBang activity;
	private final String message;
	public final void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
