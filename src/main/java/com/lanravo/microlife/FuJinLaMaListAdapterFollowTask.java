/*
 * Worker-thread body for a follow tap. It calls Fu_jin_la_ma_list.followUser with the activity,
 * reached through the listener's adapter, plus the captured uid and position.
 */
package com.lanravo.microlife;

final class FuJinLaMaListAdapterFollowTask implements Runnable {
	private final String uid;
	private final int position;
	private final FuJinLaMaListAdapterFollowClickListener outer;

	FuJinLaMaListAdapterFollowTask(FuJinLaMaListAdapterFollowClickListener outer, String uid, int position) {
		this.outer = outer;
		this.uid = uid;
		this.position = position;
	}

	public final void run() {
		Fu_jin_la_ma_list.followUser(this.outer.adapter.activity, this.uid,
				this.position);
	}
}
