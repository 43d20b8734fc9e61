/*
 * Shows a short "network busy, try again later" toast on the keyword search screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class KeywordParseErrorRunnable implements Runnable {
	final SearchTopicInBang activity;
	
	KeywordParseErrorRunnable(SearchTopicInBang activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "网络繁忙,请稍后再试!", 0).show();
	}

}
