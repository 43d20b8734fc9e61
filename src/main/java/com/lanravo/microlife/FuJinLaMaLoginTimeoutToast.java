/*
 * Runnable that only shows a fixed text as a long toast on Fu_jin_la_ma, with no adapter refresh
 * afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaLoginTimeoutToast implements Runnable {

	FuJinLaMaLoginTimeoutToast(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

	public final void run() {
		Toast.makeText(activity, "\u6CA1\u6709\u767B\u5F55\u6216\u767B\u5F55\u8D85\u65F6", 1).show();
	}

    final Fu_jin_la_ma activity;
}
