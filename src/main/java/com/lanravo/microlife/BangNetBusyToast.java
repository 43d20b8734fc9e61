/*
 * Shows a short network-busy toast on a Bang screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangNetBusyToast implements Runnable {
	BangNetBusyToast(Bang a){
		this.owner = a;
	}

	@Override
	public void run() {
		Toast.makeText(owner, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
	}
	
	final Bang owner;

}
