/*
 * Shows a long fixed "not logged in or login timed out" toast on JingPingTuiJian and does not call
 * notifyAdapter.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class JingPingTuiJianNotLoggedInToastTask implements java.lang.Runnable{
	final JingPingTuiJian owner;

	JingPingTuiJianNotLoggedInToastTask(JingPingTuiJian streamlinedProduct) {
		owner = streamlinedProduct;
	}
	@Override
	public void run() {
		Toast.makeText(owner, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
