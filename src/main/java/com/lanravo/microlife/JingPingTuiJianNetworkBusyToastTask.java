/*
 * Shows a short fixed "network busy, please try again later" toast on JingPingTuiJian, then calls
 * its notifyAdapter.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class JingPingTuiJianNetworkBusyToastTask implements java.lang.Runnable{
	final JingPingTuiJian owner;

	JingPingTuiJianNetworkBusyToastTask(JingPingTuiJian streamlinedProduct) {
		owner = streamlinedProduct;
	}
	@Override
	public void run() 
	{
		Toast.makeText(owner, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
		owner.notifyAdapter();
	}
}
