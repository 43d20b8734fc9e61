/*
 * Shows the message fixed at construction as a long toast on JingPingTuiJian, then calls
 * notifyAdapter on that screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastThenRefreshTask implements java.lang.Runnable{
	final JingPingTuiJian owner;

	ToastThenRefreshTask(JingPingTuiJian streamlinedProduct,String message ) {
		this.owner = streamlinedProduct;
		this.message = message;
	}
	private final String message;
	@Override
	public void run() {
		Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
		owner.notifyAdapter();
	}
}
