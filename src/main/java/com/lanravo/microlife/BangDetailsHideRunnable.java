/*
 * Hides the details activity's root layout with GONE, so it stops taking layout space as well as
 * being invisible.
 */
package com.lanravo.microlife;

import android.view.View;

final class BangDetailsHideRunnable implements Runnable {

	final Bang_details_default activity;

	BangDetailsHideRunnable(Bang_details_default bang_details_default) {
		activity = bang_details_default;
	}

	public final void run() {
		activity.rootLayout.setVisibility(View.GONE);
	}
}
