/*
 * Click handler for the remove-from-blacklist button. It shows the host's loading layout and
 * starts a RemoveBlacklistRunnable thread with the row's uid, its position and the beblacklist
 * value captured when the row was bound.
 */
package com.lanravo.microlife;

import android.view.View;

final class RemoveBlacklistClickListener implements View.OnClickListener {

	final FuJinLaMaSameAgeAdapter adapter;
	private final String uid;
	private final int position;
	/** 是否在黑名单中 */
	private final int blacklist;

	RemoveBlacklistClickListener(final FuJinLaMaSameAgeAdapter adapter,
			final String uid, final int position, final int blacklist) {
		this.adapter = adapter;
		this.uid = uid;
		this.position = position;
		this.blacklist = blacklist;

	}

	@Override
	public final void onClick(View v) {
		adapter.host.loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new RemoveBlacklistRunnable(this, uid, position, blacklist))
				.start();
	}
}
