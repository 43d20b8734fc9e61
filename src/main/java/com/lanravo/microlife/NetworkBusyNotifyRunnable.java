/*
 * Same behavior as GeRenZiLiaoNetworkBusyRunnable: a fixed short toast on GeRenZiLiao followed by
 * dismissLoading to end the loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

//网络繁忙
final class NetworkBusyNotifyRunnable implements Runnable{
	final GeRenZiLiao activity;

	NetworkBusyNotifyRunnable(GeRenZiLiao activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText (activity , "网络繁忙,请稍后再试!" , Toast.LENGTH_SHORT).show() ;
		activity.dismissLoading();
	}
}
