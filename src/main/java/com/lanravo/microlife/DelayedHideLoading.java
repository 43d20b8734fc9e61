/*
 * Hides the list activity's loading layout 200 milliseconds later, by posting to a new Handler
 * bound to the calling thread's looper.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class DelayedHideLoading implements Runnable {
	final Fu_jin_la_ma_list activity;

	DelayedHideLoading(Fu_jin_la_ma_list activity) {
		this.activity = activity;
	}

	public final void run() {
		new Handler().postDelayed(new DelayedHideLoadingHideProgressRunnable(this), 200L);
	}
}
