/*
 * Shows a short "network unavailable" toast on the search result screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ResultNetworkUnavailableToast implements Runnable {

	final SearchTopicResultInBang activity;
	
	ResultNetworkUnavailableToast(SearchTopicResultInBang activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
			Toast.makeText(activity, "网络不可用", 0).show();
	}

}
