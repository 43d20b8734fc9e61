/*
 * Shows a long not-logged-in toast; unlike most favorites toasts, it leaves the loading view
 * showing.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShouCangNotLoggedToast implements Runnable {
	final ShouCang owner;
	
	ShouCangNotLoggedToast(ShouCang owner) {
		this.owner=owner;
	}
	@Override
	public final void run() {
		Toast.makeText(owner, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
