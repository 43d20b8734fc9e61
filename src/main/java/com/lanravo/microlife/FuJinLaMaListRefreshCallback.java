/*
 * Completion callback: when onDone fires, it makes the list activity reload its data.
 */
package com.lanravo.microlife;

final class FuJinLaMaListRefreshCallback implements DoneCallback {
	final Fu_jin_la_ma_list activity;

	FuJinLaMaListRefreshCallback(final Fu_jin_la_ma_list activity) {
		this.activity = activity;
	}

	@Override
	public final void onDone() {
		activity.reload();
	}
}
