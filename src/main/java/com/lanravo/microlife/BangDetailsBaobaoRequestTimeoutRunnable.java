/*
 * Reports a request timeout with a long toast on the activity, then calls its hideLoading; run it
 * on the UI thread, since Toast.show needs a looper thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangDetailsBaobaoRequestTimeoutRunnable implements Runnable {
	final Bang_details_baobao outer;

	BangDetailsBaobaoRequestTimeoutRunnable(Bang_details_baobao bang_details_baobao) {
		super();
		this.outer = bang_details_baobao;
	}

	public final void run() {
		Toast.makeText(outer, "请求超时", Toast.LENGTH_LONG).show();
		outer.hideLoading();
	}
}
