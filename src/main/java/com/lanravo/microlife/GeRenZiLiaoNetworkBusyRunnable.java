/*
 * Shows a fixed short toast on GeRenZiLiao, then calls dismissLoading, matching
 * NetworkBusyNotifyRunnable step for step.
 */
package com.lanravo.microlife;

import android.widget.Toast;

//网络繁忙
final class GeRenZiLiaoNetworkBusyRunnable implements Runnable{
	final GeRenZiLiao activity;

	GeRenZiLiaoNetworkBusyRunnable(GeRenZiLiao activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText (activity , "网络繁忙,请稍后再试!" , Toast.LENGTH_SHORT).show() ;
		activity.dismissLoading();
	}
}
