/*
 * On a follow tap, shows the activity's loading layout on the UI thread and starts a new thread
 * that runs the follow request for the row's uid and position.
 */
package com.lanravo.microlife;

import android.view.View;

final class FuJinLaMaListAdapterFollowClickListener implements View.OnClickListener {
	private final String uid;
	private final int position;
	final FuJinLaMaListAdapter adapter;

	FuJinLaMaListAdapterFollowClickListener(FuJinLaMaListAdapter adapter, String uid, int position) {
		this.adapter = adapter;
		this.uid = uid;
		this.position = position;
	}

	public final void onClick(View v) {
		this.adapter.activity.loadingLayout.setVisibility(0);
		new Thread(new FuJinLaMaListAdapterFollowTask(this, this.uid, this.position)).start();
	}
}
