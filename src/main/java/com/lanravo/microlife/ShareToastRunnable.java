/*
 * Shows a message supplied by the caller as a long toast on the share list. Being a Runnable lets
 * it be posted to the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareToastRunnable implements Runnable {
	final Share_list owner;
	private final String message;
	
	ShareToastRunnable(Share_list owner,String message) {
		this.owner=owner;
		this.message=message;
	}
	@Override
	public final void run() {
		Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
	}
}
