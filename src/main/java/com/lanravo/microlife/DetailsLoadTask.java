/*
 * Calls the details screen's loadDetail and then hideProgress, in that order, on whatever thread
 * runs it.
 */
package com.lanravo.microlife;

final class DetailsLoadTask implements java.lang.Runnable {
	final JingPingTuiJianDetails owner;
	
	DetailsLoadTask(JingPingTuiJianDetails streamlinedProduct) {
		owner = streamlinedProduct;
	}

	@Override
	public void run() {
		owner.loadDetail();
		owner.hideProgress();

	}
}
