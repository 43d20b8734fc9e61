/*
 * Shows a short toast with a fixed network-busy message and hides the activity's loading
 * indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuangChangBangListNetworkBusyToast implements Runnable {
	final GuangChang_bang_list activity;
	GuangChangBangListNetworkBusyToast(GuangChang_bang_list activity){
		this.activity=activity;
	}
	public final void run() {
		Toast.makeText(activity, "网络繁忙,请稍后再试!",
				Toast.LENGTH_SHORT).show();
		activity.hideLoading();
		
	}

}
