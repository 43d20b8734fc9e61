/*
 * Delayed step of RefreshKeywordsRunnable that hides the content layout of the activity that
 * runnable holds.
 */
package com.lanravo.microlife;

import android.view.View;

final class RefreshKeywordsRunnableHideViewRunnable implements Runnable {
	final RefreshKeywordsRunnable parent;
	
	RefreshKeywordsRunnableHideViewRunnable(RefreshKeywordsRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.activity.contentLayout.setVisibility(View.GONE);
	}

}
