/*
 * Click handler for the unfollow button. It shows the host's loading layout, then runs
 * UnfollowRunnable on a new thread with the row's uid and position, so the unfollow work stays off
 * the UI thread.
 */
package com.lanravo.microlife;

import android.view.View;

final class FuJinLaMaSameAgeAdapterUnfollowClickListener implements View.OnClickListener {
	final FuJinLaMaSameAgeAdapter adapter;
	private final String uid;
	private final int position;

	FuJinLaMaSameAgeAdapterUnfollowClickListener(final FuJinLaMaSameAgeAdapter adapter, String uid,
			int position) {
		this.adapter = adapter;
		this.uid = uid;
		this.position = position;

	}

	@Override
	public final void onClick(View v) {
		adapter.host.loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new UnfollowRunnable(this, uid, position)).start();
	}
}
