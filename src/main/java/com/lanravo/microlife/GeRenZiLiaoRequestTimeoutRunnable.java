/*
 * Shows a fixed long toast on GeRenZiLiao, then calls dismissLoading; RequestTimeoutNotifyRunnable
 * behaves the same way.
 */
package com.lanravo.microlife;

import android.widget.Toast;

//请求超时
final class GeRenZiLiaoRequestTimeoutRunnable implements Runnable{
	final GeRenZiLiao activity;

	GeRenZiLiaoRequestTimeoutRunnable(GeRenZiLiao activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText (activity , "请求超时", Toast.LENGTH_LONG).show() ;
		activity.dismissLoading();
	}
}
