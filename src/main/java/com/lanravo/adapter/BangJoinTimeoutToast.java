/*
 * Runnable that shows a long request-timeout toast through its owning adapter's context.
 */
package com.lanravo.adapter;

import android.widget.Toast;

final class BangJoinTimeoutToast implements Runnable {
	BangJoinTimeoutToast(BangListAdapter owner) {
		this.host = owner;
	}
	final BangListAdapter host;
	@Override
	public final void run() {
		Toast.makeText(this.host.context, "请求超时", 1).show();
	}
}
