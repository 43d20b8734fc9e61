package com.lanravo.microlife;

import android.view.View;

/**
 * Runs the activity's back action.
 */
final class BackClickListener implements View.OnClickListener {
	final JiaRuDeMamaBang activity;

	BackClickListener(JiaRuDeMamaBang jiaRuDeMamaBang) {
		this.activity = jiaRuDeMamaBang;
	}

	@Override
	public final void onClick(View view) {
		activity.reload();
	}
}
