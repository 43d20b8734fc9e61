/*
 * Runnable that shows a short network-unavailable toast through the context of its
 * BangListAdapter.
 */
package com.lanravo.adapter;

import android.widget.Toast;

final class BangJoinNetworkUnavailableToast implements Runnable {
	BangJoinNetworkUnavailableToast(BangListAdapter owner) {
		this.host = owner;
	}
	final BangListAdapter host;
	@Override
	public final void run() {
		Toast.makeText(this.host.context, "网络不可用", 0).show();
	}
}
