/*
 * Shows a short fixed "network unavailable" toast on the details screen, then calls its
 * hideProgress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DetailsNetworkUnavailableToastTask implements java.lang.Runnable{
	final JingPingTuiJianDetails owner;

	DetailsNetworkUnavailableToastTask(JingPingTuiJianDetails streamlinedProduct) {
		owner = streamlinedProduct;
	}
	@Override
	public void run() 
	{
		Toast.makeText(owner, "网络不可用", Toast.LENGTH_SHORT).show();
		owner.hideProgress();
	}
}
