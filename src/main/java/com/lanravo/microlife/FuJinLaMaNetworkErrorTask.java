/*
 * Runnable that shows a fixed short toast on Fu_jin_la_ma and afterwards calls refreshAdapters on
 * it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaNetworkErrorTask implements Runnable {

	FuJinLaMaNetworkErrorTask(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

	public final void run() {
		Toast.makeText(activity, "\u7F51\u7EDC\u4E0D\u53EF\u7528", 0).show();
		activity.refreshAdapters();
	}

    final Fu_jin_la_ma activity;
}
