/*
 * Shows a fixed short toast on GeRenZiLiao, then calls dismissLoading, matching
 * NetworkUnavailableNotifyRunnable step for step.
 */
package com.lanravo.microlife;

import android.widget.Toast;

//网络不可用
final class GeRenZiLiaoNetworkUnavailableRunnable implements Runnable{
	final GeRenZiLiao activity;

	GeRenZiLiaoNetworkUnavailableRunnable(GeRenZiLiao activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText (activity , "网络不可用" , Toast.LENGTH_SHORT).show() ;
		activity.dismissLoading();
	}
}
