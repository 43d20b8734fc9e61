/*
 * Thread body for removing a user from the blacklist. It passes the host screen, the uid, the
 * position and the captured blacklist value to Fu_jin_la_ma.removeFromBlacklist, then calls
 * refreshAdapters once that call returns.
 */
package com.lanravo.microlife;

final class RemoveBlacklistRunnable implements Runnable {
	final RemoveBlacklistClickListener clickListener;

	private final String uid;
	private final int position;
	/** 是否在黑名单中 */
	private final int blacklist;

	RemoveBlacklistRunnable(RemoveBlacklistClickListener clickListener,
			String uid, int position, int blacklist) {
		this.clickListener = clickListener;
		this.uid = uid;
		this.position = position;
		this.blacklist = blacklist;

	}

	@Override
	public final void run() {
		Fu_jin_la_ma.removeFromBlacklist(clickListener.adapter.host,
				uid, position, blacklist);
		clickListener.adapter.host.refreshAdapters();
	}
}
