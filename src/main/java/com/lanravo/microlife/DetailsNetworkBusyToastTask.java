/*
 * Shows a short fixed "network busy, please try again later" toast on the details screen, then
 * calls its hideProgress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DetailsNetworkBusyToastTask implements java.lang.Runnable{
	final JingPingTuiJianDetails owner;

	DetailsNetworkBusyToastTask(JingPingTuiJianDetails streamlinedProduct) {
		owner = streamlinedProduct;
	}
	@Override
	public void run() 
	{
		Toast.makeText(owner, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
		owner.hideProgress();
	}
}
