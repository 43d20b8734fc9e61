package com.lanravo.microlife;

import android.view.View;

/**
 * Loads the next page of joined bangs when the list footer's load-more button is tapped.
 */
final class JoinedBangLoadMoreClickListener implements View.OnClickListener {
	final JiaRuDeMamaBang activity;

	JoinedBangLoadMoreClickListener(JiaRuDeMamaBang jiaRuDeMamaBang) {
		this.activity = jiaRuDeMamaBang;
	}

	@Override
	public final void onClick(View view) {
		activity.reload();
	}
}
