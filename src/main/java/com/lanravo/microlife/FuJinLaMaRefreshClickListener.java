/*
 * Click listener that asks for the nearby-user list again by calling getNearbyUsers on the
 * activity on every click.
 */
package com.lanravo.microlife;

import android.view.View;

final class FuJinLaMaRefreshClickListener implements View.OnClickListener {
	final Fu_jin_la_ma activity;

	FuJinLaMaRefreshClickListener(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.getNearbyUsers();
	}
}
