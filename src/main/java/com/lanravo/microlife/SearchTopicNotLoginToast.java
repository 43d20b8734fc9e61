/*
 * Shows a long toast telling the user they are not logged in or the login has timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchTopicNotLoginToast implements Runnable {
	
	SearchTopicNotLoginToast(SearchTopicResultInBang activity_in) {
		activity = activity_in;
	}
	
	final SearchTopicResultInBang activity;
	public final void run() {
		Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
