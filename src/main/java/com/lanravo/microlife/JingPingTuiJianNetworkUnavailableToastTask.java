/*
 * Shows a short fixed "network unavailable" toast on JingPingTuiJian, then calls its
 * notifyAdapter.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class JingPingTuiJianNetworkUnavailableToastTask implements java.lang.Runnable{
	final JingPingTuiJian owner;

	JingPingTuiJianNetworkUnavailableToastTask(JingPingTuiJian streamlinedProduct) {
		owner = streamlinedProduct;
	}
	@Override
	public void run() 
	{
		Toast.makeText(owner, "网络不可用", Toast.LENGTH_SHORT).show();
		owner.notifyAdapter();
	}
}
