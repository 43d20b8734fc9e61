package com.lanravo.microlife;

import android.widget.Toast;

final class RequestTimeoutRunnable2 implements Runnable {
	final Bang_details_baobao outer;

	RequestTimeoutRunnable2(Bang_details_baobao bang_details_baobao) {
		super();
		this.outer = bang_details_baobao;
	}

	/**
	 * Reports the timeout, then reloads the details.
	 */
	public final void run() {
		Toast.makeText(outer, "请求超时", Toast.LENGTH_LONG).show();
		outer.hideLoading();
	}
}
