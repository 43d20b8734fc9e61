/*
 * Marks the row at position as followed. It sets isfollow to 1 in its item, notifies the adapter
 * so the row is redrawn, then calls refresh. The item must be a HashMap, or the cast fails.
 */
package com.lanravo.microlife;

import java.util.HashMap;

final class MarkFollowedRunnable implements Runnable {
	final Fu_jin_la_ma_list activity;
	private final int position;

	MarkFollowedRunnable(final Fu_jin_la_ma_list activity, final int position) {
		this.activity = activity;
		this.position = position;

	}

	@Override
	public final void run() {
		((HashMap) activity.adapter.getItem(position)).put("isfollow", 1);
		activity.adapter.notifyDataSetChanged(); // 通知已被更改，
		activity.refresh();
	}
}
