/*
 * Shows a long not-logged-in or login-expired toast. Unlike most favorites toasts, it leaves the
 * loading view visible.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShouCangLoginExpiredToast implements Runnable {
	final ShouCang owner;
	
	ShouCangLoginExpiredToast(ShouCang owner) {
		this.owner=owner;
	}
	@Override
	public final void run() {
		Toast.makeText(owner, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
