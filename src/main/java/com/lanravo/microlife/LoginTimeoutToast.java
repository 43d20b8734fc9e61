/*
 * Shows a long toast with a fixed not-logged-in or login-timeout message. Unlike the other toast
 * runnables, it does not hide the loading indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class LoginTimeoutToast implements Runnable {
	final GuangChang_bang_list activity;
	LoginTimeoutToast(GuangChang_bang_list activity){
		this.activity=activity;
	}
	public final void run() {
		Toast.makeText(activity,
				"没有登录或登录超时", Toast.LENGTH_LONG).show();
		
	}

}
