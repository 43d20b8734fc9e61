/*
 * Shows a short 网络不可用 (network unavailable) Toast on HotMomActivity, with no refresh afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowNetworkUnavailableToast implements Runnable {
	final HotMomActivity activity;

	ShowNetworkUnavailableToast(HotMomActivity hotMomActivity) {
		this.activity = hotMomActivity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
	}
}
