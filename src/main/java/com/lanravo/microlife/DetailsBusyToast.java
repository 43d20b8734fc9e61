/*
 * Shows a short network-busy toast on the details screen, then hides its loading indicator so the
 * failed load does not leave the screen blocked.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DetailsBusyToast implements Runnable {
	final Bang_details_default owner;
	
	DetailsBusyToast(Bang_details_default owner) {
		this.owner=owner;
	}
	@Override
	public final void run() {
		Toast.makeText(owner, "网络繁忙,请稍后再试!",Toast.LENGTH_SHORT).show();
		Bang_details_default.hideLoading(owner);
	}
}
