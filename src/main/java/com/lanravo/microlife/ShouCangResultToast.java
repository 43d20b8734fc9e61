/*
 * Shows a result message supplied by the caller as a long toast, then hides the favorites loading
 * view.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShouCangResultToast implements Runnable {
	final ShouCang owner;
	private final String message;
	
	ShouCangResultToast(ShouCang owner,String message) {
		this.owner=owner;
		this.message=message;
	}
	@Override
	public final void run() {
		Toast.makeText(owner, this.message, Toast.LENGTH_LONG).show();
		owner.hideLoading();
	}
}
