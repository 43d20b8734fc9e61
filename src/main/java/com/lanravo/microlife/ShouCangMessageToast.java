/*
 * Shows a message supplied by the caller as a long toast on the favorites screen, then hides the
 * loading view so the screen becomes usable again.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShouCangMessageToast implements Runnable {
	final ShouCang owner;
	private final String message;
	
	ShouCangMessageToast(ShouCang owner,String message) {
		this.owner=owner;
		this.message=message;
	}
	@Override
	public final void run() {
		Toast.makeText(owner, this.message, Toast.LENGTH_LONG).show();
		owner.hideLoading();
	}
}
