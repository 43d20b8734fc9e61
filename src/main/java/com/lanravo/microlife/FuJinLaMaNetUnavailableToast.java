/*
 * Runnable that shows a fixed text as a short toast on Fu_jin_la_ma, then calls its
 * refreshAdapters.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaNetUnavailableToast implements Runnable {

	FuJinLaMaNetUnavailableToast(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

	public final void run() {
		Toast.makeText(activity, "\u7F51\u7EDC\u4E0D\u53EF\u7528", 0).show();
		activity.refreshAdapters();
	}

    final Fu_jin_la_ma activity;
}
