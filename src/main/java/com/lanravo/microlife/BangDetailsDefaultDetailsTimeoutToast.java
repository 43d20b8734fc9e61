/*
 * A UI-thread step for a Bang_details_default screen. It shows a long "请求超时" (request timed out)
 * toast, then calls the static hideLoading to end the loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangDetailsDefaultDetailsTimeoutToast implements Runnable {
	final Bang_details_default details;
	BangDetailsDefaultDetailsTimeoutToast(Bang_details_default details) {
		this.details = details;
	}
	
	@Override
	public final void run() {
		Toast.makeText(details, "请求超时", 1).show();
		Bang_details_default.hideLoading(details);
	}
}
