/*
 * Shows a short network-unavailable toast and dismisses the progress indicator; SendClickListener
 * posts it when its connectivity check fails.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 网络错误提示
 * 
 */
final class NetworkErrorToast implements Runnable {

	final SendClickListener sender;

	NetworkErrorToast(SendClickListener sender) {
		this.sender = sender;
	}

	public final void run() {
		Toast.makeText(sender.fragment.activity, "网络不可用",
				Toast.LENGTH_SHORT).show();
		sender.fragment.activity.dismissProgress();
	}
}
