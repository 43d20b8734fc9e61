/*
 * Hides the favorites loading layout once ShouCangDelayedHide's 200 ms delay has passed.
 */
package com.lanravo.microlife;

import android.view.View;

final class ShouCangHideView implements Runnable {
	final ShouCangDelayedHide owner;
	
	ShouCangHideView(ShouCangDelayedHide owner) {
		this.owner=owner;
	}
	@Override
	public final void run() {
		owner.owner.loadingLayout.setVisibility(View.GONE);
	}
}
