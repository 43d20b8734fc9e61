/*
 * Delayed step posted by HideFooterTask; it sets the hot bang list's loading layout to GONE,
 * reaching the list through its owner.
 */
package com.lanravo.microlife;

import android.view.View;

final class HideLoadingViewTask implements Runnable {

    HideLoadingViewTask(HideFooterTask owner) {
        this.owner = owner;
    }

	@Override
	public void run() {
		int i = View.GONE;
        owner.list.loadingLayout.setVisibility(i);
	}
	final HideFooterTask owner;
}
