/*
 * A Runnable that only calls updateList on the given Tong_ling_baobao_list, with no toast and no
 * other state change.
 */
package com.lanravo.microlife;

final class DetailsHideRunnable implements Runnable {
	final Tong_ling_baobao_list details;
	DetailsHideRunnable(Tong_ling_baobao_list details) {
		this.details = details;
	}

	@Override
	public final void run() {
		details.updateList();
	}
}
