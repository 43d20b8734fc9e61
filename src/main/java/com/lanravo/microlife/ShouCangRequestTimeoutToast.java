/*
 * Shows a long request-timeout toast, then hides the favorites loading view so the screen is
 * usable again.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShouCangRequestTimeoutToast implements Runnable {
	final ShouCang owner;
	
	ShouCangRequestTimeoutToast(ShouCang owner) {
		this.owner=owner;
	}
	@Override
	public final void run() {
		Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
		owner.hideLoading();
	}
}
