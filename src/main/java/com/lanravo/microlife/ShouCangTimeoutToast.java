/*
 * Shows a long request-timeout toast, then hides the favorites loading view.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShouCangTimeoutToast implements Runnable {
	final ShouCang owner;
	
	ShouCangTimeoutToast(ShouCang owner) {
		this.owner=owner;
	}
	@Override
	public final void run() {
		Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
		owner.hideLoading();
	}
}
