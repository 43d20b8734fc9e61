/*
 * Shows a fixed short toast on Bang; unlike the GeRenZiLiao variants it does not call
 * dismissLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

//网络繁忙回调

final class BangNetworkBusyRunnable implements Runnable{
	final Bang activity;

	BangNetworkBusyRunnable(Bang activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText (activity , "网络繁忙,请稍后再试!" , Toast.LENGTH_SHORT).show() ;
	}
}
