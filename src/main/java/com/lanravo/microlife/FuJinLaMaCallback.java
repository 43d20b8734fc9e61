/*
 * DoneCallback whose onDone simply calls refreshData on the Fu_jin_la_ma activity it was built
 * with.
 */
package com.lanravo.microlife;

final class FuJinLaMaCallback implements DoneCallback {

	FuJinLaMaCallback(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

    @Override
	public final void onDone() {
		activity.refreshData();
	}

	final Fu_jin_la_ma activity;
}
