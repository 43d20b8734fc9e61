/*
 * Second half of the delayed hide: sets the forward activity's loadingLayout to GONE, reaching it
 * through the ForwardHideDelayedRunnable that scheduled this.
 */
package com.lanravo.microlife;

import android.view.View;

final class ForwardHideListRunnable implements Runnable {
	final ForwardHideDelayedRunnable outer;

	ForwardHideListRunnable(ForwardHideDelayedRunnable delayedRunnable) {
		this.outer = delayedRunnable;
	}

	@Override
	public final void run() {
		outer.outer.loadingLayout.setVisibility(View.GONE);
	}
}
