/*
 * Runs on a worker thread. It calls Fu_jin_la_ma_list.blacklistUser with the row's uid, position
 * and current flag, then calls the activity's refresh once that call returns.
 */
package com.lanravo.microlife;

final class FuJinLaMaListBlacklistTask implements Runnable {
	private final String uid;
	private final int position;
	private final int beBlacklisted;
	private final FuJinLaMaListAdapterBlacklistClickListener outer;

	FuJinLaMaListBlacklistTask(FuJinLaMaListAdapterBlacklistClickListener outer, String uid, int position,
			int beBlacklisted) {
		this.outer = outer;
		this.uid = uid;
		this.position = position;
		this.beBlacklisted = beBlacklisted;
	}

	public final void run() {
		Fu_jin_la_ma_list.blacklistUser(this.outer.adapter.activity, this.uid,
				this.position, this.beBlacklisted);
		this.outer.adapter.activity.refresh();
	}
}
