/*
 * Shows a short network-busy toast on the favorites screen, then hides its loading view.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShouCangRetryToast implements Runnable {
	final ShouCang owner;
	
	ShouCangRetryToast(ShouCang owner) {
		this.owner=owner;
	}
	@Override
	public final void run() {
		Toast.makeText(owner, "网络繁忙,请稍后再试!",Toast.LENGTH_SHORT).show();
		owner.hideLoading();
	}
}
