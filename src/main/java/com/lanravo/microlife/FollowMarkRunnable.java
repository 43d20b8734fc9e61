/*
 * Marks one Tong_ling_baobao_list row as followed, redraws that list's adapter and then calls
 * updateList.
 */
package com.lanravo.microlife;

import java.util.HashMap;

final class FollowMarkRunnable implements Runnable {
	final Tong_ling_baobao_list list;
	private final int position;
	FollowMarkRunnable(Tong_ling_baobao_list list, int position) {
		this.list = list;
		this.position = position;
	}

	@Override
	public final void run() {
		((HashMap) list.listAdapter.getItem(this.position)).put("isfollow", 1);
		// The row's map has just been changed in place under "isfollow" (the Integer 1), so this
		// notify is what makes the list redraw from the new data.
		list.listAdapter.notifyDataSetChanged();
		list.updateList();
	}
}
