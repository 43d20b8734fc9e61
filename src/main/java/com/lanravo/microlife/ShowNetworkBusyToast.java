/*
 * Shows a short network-busy Toast on HotMomActivity, with no refresh afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowNetworkBusyToast implements Runnable {
	final HotMomActivity activity;

	ShowNetworkBusyToast(HotMomActivity hotMomActivity) {
		this.activity = hotMomActivity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT).show();
	}
}
