/*
 * Shows a long toast with a fixed request-timeout message, then hides the activity's loading
 * indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuangChangBangListRequestTimeoutToast implements Runnable {
	final GuangChang_bang_list activity;
	GuangChangBangListRequestTimeoutToast(GuangChang_bang_list activity){
		this.activity=activity;
	}
	public final void run() {
		Toast.makeText(activity,
				"请求超时", Toast.LENGTH_LONG).show();
		activity.hideLoading();
	}

}
