/*
 * Shows a short toast on the search result screen with the same network-busy text the keyword
 * screen uses.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ResultNetworkBusyToast implements Runnable {
	// 提示网络繁忙
	
	
	final SearchTopicResultInBang activity;
	ResultNetworkBusyToast(SearchTopicResultInBang activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		Toast.makeText(activity, "网络繁忙,请稍后再试!", 0).show();
	}

}
