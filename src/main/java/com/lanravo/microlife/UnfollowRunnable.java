/*
 * Thread body for the unfollow button. It passes the adapter's host screen, the row's uid and its
 * list position to Fu_jin_la_ma.unfollowUser.
 */
package com.lanravo.microlife;

final class UnfollowRunnable implements Runnable {
	final FuJinLaMaSameAgeAdapterUnfollowClickListener clickListener;
	private final String uid;
	private final int position;

	UnfollowRunnable(FuJinLaMaSameAgeAdapterUnfollowClickListener clickListener, String uid,
			int position) {
		this.clickListener = clickListener;
		this.uid = uid;
		this.position = position;

	}

	@Override
	public final void run() {
		Fu_jin_la_ma.unfollowUser(clickListener.adapter.host, uid,
				position);

	}
}
