/*
 * Hides the share list's progress layout once ShareDelayedHide's 200 ms delay has passed.
 */
package com.lanravo.microlife;

import android.view.View;

final class ShareHideView implements Runnable {
	final ShareDelayedHide owner;
	
	ShareHideView(ShareDelayedHide owner) {
		this.owner=owner;
	}
	@Override
	public final void run() {
		owner.owner.progressLayout.setVisibility(View.GONE);
	}
}
