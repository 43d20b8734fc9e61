/*
 * Shows a short network-unavailable toast, then hides the favorites loading view so the user is
 * not left waiting.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShouCangNetUnavailableToast implements Runnable {
	final ShouCang owner;
	
	ShouCangNetUnavailableToast(ShouCang owner) {
		this.owner=owner;
	}
	@Override
	public final void run() {
		Toast.makeText(owner, "网络不可用",Toast.LENGTH_SHORT).show();
		owner.hideLoading();
	}
}
