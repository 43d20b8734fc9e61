/*
 * Runnable that shows a fixed text as a short toast on Fu_jin_la_ma, then calls its
 * refreshAdapters.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaBusyNoticeTask implements Runnable {

	FuJinLaMaBusyNoticeTask(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

	public final void run() {
		Toast.makeText(activity, "\u7F51\u7EDC\u7E41\u5FD9,\u8BF7\u7A0D\u540E\u518D\u8BD5!", 0).show();
		activity.refreshAdapters();
	}

    final Fu_jin_la_ma activity;
}
