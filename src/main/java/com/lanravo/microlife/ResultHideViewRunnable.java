/*
 * Delayed step of DelayedResultHideRunnable that hides the result screen's loading layout.
 */
package com.lanravo.microlife;

import android.view.View;

final class ResultHideViewRunnable implements Runnable {
	final DelayedResultHideRunnable parent;
	
	ResultHideViewRunnable(DelayedResultHideRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		
		parent.activity.loadingLayout.setVisibility(View.GONE);
	}

}
