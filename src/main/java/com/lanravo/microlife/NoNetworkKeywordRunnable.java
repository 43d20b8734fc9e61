/*
 * Shows a short "network unavailable" toast on the keyword search screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NoNetworkKeywordRunnable implements Runnable {

	
	final SearchTopicInBang activity;

	NoNetworkKeywordRunnable(SearchTopicInBang activity) {
		this.activity = activity;

	}

	@Override
	public final void run() {
			Toast.makeText(activity, "网络不可用", 0).show();
	}
}
