/*
 * Shows a long toast on the keyword search screen saying the user is not logged in or the login
 * timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class LoginRequiredKeywordRunnable implements Runnable {
	final SearchTopicInBang activity;
	LoginRequiredKeywordRunnable(SearchTopicInBang activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "没有登录或登录超时", 1).show();
	}

}
