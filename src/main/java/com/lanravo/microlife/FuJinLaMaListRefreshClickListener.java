/*
 * Forwards every click on the view it is attached to straight to the list activity's
 * onRefreshClick.
 */
package com.lanravo.microlife;

import android.view.View;

final class FuJinLaMaListRefreshClickListener implements View.OnClickListener {
	private final Fu_jin_la_ma_list activity;

	FuJinLaMaListRefreshClickListener(Fu_jin_la_ma_list activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.onRefreshClick();
	}
}
