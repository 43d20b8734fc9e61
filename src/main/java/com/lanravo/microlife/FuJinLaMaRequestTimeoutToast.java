/*
 * Runnable that shows a fixed text as a long toast on Fu_jin_la_ma and then calls refreshAdapters.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaRequestTimeoutToast implements Runnable {

	FuJinLaMaRequestTimeoutToast(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

	public final void run() {
		Toast.makeText(activity, "\u8BF7\u6C42\u8D85\u65F6", 1).show();
		activity.refreshAdapters();
	}

    final Fu_jin_la_ma activity;
}
