/*
 * Posts ShareHideView to run 200 ms later. The no-argument Handler binds to the calling thread's
 * Looper, so run needs a looper thread.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class ShareDelayedHide implements Runnable {
	final Share_list owner;
	
	ShareDelayedHide(Share_list owner) {
		this.owner=owner;
	}
	@Override
	public final void run() {
		Handler handler = new Handler();
		handler.postDelayed(new ShareHideView(this), 200);
	}
}
