/*
 * Thread body for the follow button. It passes the adapter's host screen, the row's uid and its
 * list position to Fu_jin_la_ma.followUser.
 */
package com.lanravo.microlife;

final class FollowRunnable implements Runnable {

	final FuJinLaMaSameAgeAdapterFollowClickListener clickListener;
	private final String uid;
	private final int position;

	FollowRunnable(FuJinLaMaSameAgeAdapterFollowClickListener clickListener, String uid,
			int position) {
		this.clickListener = clickListener;
		this.uid = uid;
		this.position = position;

	}

	@Override
	public final void run() {
		Fu_jin_la_ma.followUser(clickListener.adapter.host, uid,
				position);
	}
}
