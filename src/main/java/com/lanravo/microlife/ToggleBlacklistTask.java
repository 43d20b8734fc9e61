/*
 * Toggles the beblacklist entry in the row map at position in myBangAdapter. A blacklisted value
 * of 0 stores 1, and any other value stores 0. It then redraws that list and calls refreshAdapters
 * on the activity.
 */
package com.lanravo.microlife;

import java.util.HashMap;

final class ToggleBlacklistTask implements Runnable {
	private final int position;
	private final int blacklisted;
	final Fu_jin_la_ma activity;

	ToggleBlacklistTask(Fu_jin_la_ma activity, int position, int blacklisted) {
		this.activity = activity;
		this.position = position;
		this.blacklisted = blacklisted;
	}

	@Override
	public final void run() {
		HashMap localbang = (HashMap)activity.myBangAdapter.getItem(position);
		if (blacklisted == 0) {
			localbang.put("beblacklist", 1);
		} else {
			localbang.put("beblacklist", 0);
		}
		activity.myBangAdapter.notifyDataSetChanged();
		activity.refreshAdapters();
	}
}
