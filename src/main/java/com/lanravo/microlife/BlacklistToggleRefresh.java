/*
 * Sets the beblacklist value of one adapter row to the opposite of targetFlag, then notifies the
 * adapter that its data changed and calls the activity's refresh.
 */
package com.lanravo.microlife;

import java.util.HashMap;

final class BlacklistToggleRefresh implements Runnable {
	private final int targetFlag;
	private final int position;
	private final Fu_jin_la_ma_list activity;

	BlacklistToggleRefresh(Fu_jin_la_ma_list activity, int position,
			int targetFlag) {
		this.activity = activity;
		this.position = position;
		this.targetFlag = targetFlag;
	}

	public final void run() {
		HashMap localHashMap = (HashMap) this.activity.adapter
				.getItem(this.position);
		// A targetFlag of 0 writes 1; any nonzero value, not only 1, writes 0.
		if (this.targetFlag == 0) {
			localHashMap.put("beblacklist", Integer.valueOf(1));
		} else {
			localHashMap.put("beblacklist", Integer.valueOf(0));
		}
		this.activity.adapter.notifyDataSetChanged();
		this.activity.refresh();
	}
}
