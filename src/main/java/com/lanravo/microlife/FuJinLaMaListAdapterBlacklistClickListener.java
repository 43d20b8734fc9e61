/*
 * Handles a tap on a row's blacklist button. It shows the activity's loading layout, then runs
 * FuJinLaMaListBlacklistTask on a new thread with the row's uid, position and bound beblacklist
 * value.
 */
package com.lanravo.microlife;

import android.view.View;

final class FuJinLaMaListAdapterBlacklistClickListener implements View.OnClickListener {
	private final String uid;
	private final int position;
	private final int beBlacklisted;
	final FuJinLaMaListAdapter adapter;

	FuJinLaMaListAdapterBlacklistClickListener(FuJinLaMaListAdapter adapter, String uid, int position,
			int beBlacklisted) {
		this.adapter = adapter;
		this.uid = uid;
		this.position = position;
		this.beBlacklisted = beBlacklisted;
	}

	public final void onClick(View v) {
		this.adapter.activity.loadingLayout.setVisibility(0);
		new Thread(new FuJinLaMaListBlacklistTask(this, this.uid, this.position,
				this.beBlacklisted)).start();
	}
}
