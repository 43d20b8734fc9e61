/*
 * Worker body for a cancel-follow tap. It calls Fu_jin_la_ma_list.unfollowUser with the activity,
 * reached through the listener's adapter, plus the captured uid and position.
 */
package com.lanravo.microlife;

final class UnfollowTask implements Runnable {
	private final String uid;
	private final int position;
	private final FuJinLaMaListAdapterUnfollowClickListener outer;

	UnfollowTask(FuJinLaMaListAdapterUnfollowClickListener outer, String uid, int position) {
		this.outer = outer;
		this.uid = uid;
		this.position = position;
	}

	public final void run() {
		Fu_jin_la_ma_list.unfollowUser(this.outer.adapter.activity, this.uid,
				this.position);
	}
}
