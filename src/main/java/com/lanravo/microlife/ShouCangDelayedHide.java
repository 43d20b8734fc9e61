/*
 * Posts ShouCangHideView 200 ms later. The no-argument Handler binds to the current thread's
 * Looper.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class ShouCangDelayedHide implements Runnable {
	final ShouCang owner;
	
	ShouCangDelayedHide(ShouCang owner) {
		this.owner=owner;
	}
	@Override
	public final void run() {
		Handler handler = new Handler();
		handler.postDelayed(new ShouCangHideView(this), 200);
	}
}
