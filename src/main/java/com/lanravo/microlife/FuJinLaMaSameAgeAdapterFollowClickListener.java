/*
 * Click handler for the follow button. It shows the host's loading layout, then runs
 * FollowRunnable on a new thread with the row's uid and position, so the follow work stays off the
 * UI thread.
 */
package com.lanravo.microlife;

import android.view.View;

final class FuJinLaMaSameAgeAdapterFollowClickListener implements View.OnClickListener {
	final FuJinLaMaSameAgeAdapter adapter;
	private final String uid;
	private final int position;

	FuJinLaMaSameAgeAdapterFollowClickListener(final FuJinLaMaSameAgeAdapter adpter, String uid,
			int position) {
		this.adapter = adpter;
		this.uid = uid;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		adapter.host.loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new FollowRunnable(this, uid, position)).start();
	}
}
