/*
 * Shows a long fixed "request timed out" toast on JingPingTuiJian, then calls its notifyAdapter.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class JingPingTuiJianTimeoutToastTask implements java.lang.Runnable{
	final JingPingTuiJian owner;

	JingPingTuiJianTimeoutToastTask(JingPingTuiJian streamlinedProduct) {
		owner = streamlinedProduct;
	}
	@Override
	public void run() 
	{
		Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
		owner.notifyAdapter();
	}
}
