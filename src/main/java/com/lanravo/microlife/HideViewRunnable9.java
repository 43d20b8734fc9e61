package com.lanravo.microlife;

import android.view.View;

/**
 * Hides the content layout; runs on the handler's thread.
 */
final class HideViewRunnable9 implements Runnable {
	final RefreshKeywordsRunnable parent;
	
	HideViewRunnable9(RefreshKeywordsRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.activity.contentLayout.setVisibility(View.GONE);
	}

}
