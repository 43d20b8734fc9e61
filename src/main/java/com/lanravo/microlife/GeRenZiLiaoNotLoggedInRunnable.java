/*
 * Shows a fixed long toast on GeRenZiLiao only; it does not call dismissLoading, so any loading
 * state stays as it is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

//没有登录或登录超时
final class GeRenZiLiaoNotLoggedInRunnable implements Runnable{
	final GeRenZiLiao activity;

	GeRenZiLiaoNotLoggedInRunnable(GeRenZiLiao activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText (activity , "没有登录或登录超时", Toast.LENGTH_LONG).show() ;
	}
}
