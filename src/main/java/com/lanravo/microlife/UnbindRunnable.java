/*
 * On a background thread, cancels the verification through settings and then refreshes the shop
 * status, in that order.
 */
package com.lanravo.microlife;

final class UnbindRunnable implements Runnable {

	final UnbindDialogOkListener dialogListener;

	UnbindRunnable(UnbindDialogOkListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	public void run() {
		dialogListener.confirmListener.updater.loader.settings.cancelVerify();
		dialogListener.confirmListener.updater.loader.settings.refreshShopStatus();
	}

}
