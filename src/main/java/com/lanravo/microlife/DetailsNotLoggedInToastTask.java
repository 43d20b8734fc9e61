/*
 * Shows a long fixed "not logged in or login timed out" toast on the details screen and does not
 * call hideProgress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DetailsNotLoggedInToastTask implements java.lang.Runnable{
	final JingPingTuiJianDetails owner;

	DetailsNotLoggedInToastTask(JingPingTuiJianDetails streamlinedProduct) {
		owner = streamlinedProduct;
	}
	@Override
	public void run() {
		Toast.makeText(owner, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
