/*
 * Delays hiding the forward screen's loading layout by 200 ms by scheduling a
 * ForwardHideListRunnable.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class ForwardHideDelayedRunnable implements Runnable {
	final GroupChatForwardActivity outer;

	ForwardHideDelayedRunnable(GroupChatForwardActivity activity) {
		this.outer = activity;
	}

	@Override
	public final void run() {
		// The no-arg Handler binds to the calling thread's looper, so run needs a looper thread.
		Handler postHandler = new Handler();
		postHandler.postDelayed(new ForwardHideListRunnable(this),200);
	}
}
