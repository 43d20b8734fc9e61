/*
 * Marks the row map at position in myBangAdapter as not followed by storing 0 under isfollow, then
 * redraws the list and calls refreshAdapters.
 */
package com.lanravo.microlife;

import java.util.HashMap;

final class UnfollowUpdateTask implements Runnable {
	private final int position;
	final Fu_jin_la_ma activity;

	UnfollowUpdateTask(Fu_jin_la_ma activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void run() {
		((HashMap)activity.myBangAdapter.getItem(position)).put("isfollow", 0);
		activity.myBangAdapter.notifyDataSetChanged();
		activity.refreshAdapters();
	}
}
