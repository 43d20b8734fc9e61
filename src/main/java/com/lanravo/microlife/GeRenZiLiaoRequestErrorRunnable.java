/*
 * Shows the exception's message as a long toast on GeRenZiLiao, falling back to a fixed text when
 * getMessage returns null, then calls dismissLoading; RequestErrorNotifyRunnable does exactly the
 * same.
 */
package com.lanravo.microlife;

import android.widget.Toast;

//请求失败
final class GeRenZiLiaoRequestErrorRunnable implements Runnable{
	final GeRenZiLiao activity;
	private final Exception exception;

	GeRenZiLiaoRequestErrorRunnable(GeRenZiLiao activity, Exception e) {
		this.activity = activity;
		this.exception = e;
	}
	@Override
	public final void run() {
		if(exception.getMessage() != null && exception.getMessage().toString()!= null){
			Toast.makeText (activity , exception.getMessage().toString() , Toast.LENGTH_LONG).show() ;
		} else {
			Toast.makeText (activity , "请求失败", Toast.LENGTH_LONG).show() ;
		}
		activity.dismissLoading();
	}
}
