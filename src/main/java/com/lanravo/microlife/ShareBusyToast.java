/*
 * Shows a short network-busy toast on the share list and leaves its progress views as they are.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareBusyToast implements Runnable {
	final Share_list owner;
	
	ShareBusyToast(Share_list owner) {
		this.owner=owner;
	}
	@Override
	public final void run() {
		Toast.makeText(owner, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT).show();
	}
}
