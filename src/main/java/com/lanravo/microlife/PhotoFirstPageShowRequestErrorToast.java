/*
 * Toasts the stored exception's message, or a fixed request-failed text when getMessage returns
 * null. The exception must be non-null.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoFirstPageShowRequestErrorToast implements Runnable {
	final Photo_First_Page page;
	private final Exception error;

	PhotoFirstPageShowRequestErrorToast(Photo_First_Page arg2, Exception arg3) {
		super();
		this.page = arg2;
		this.error = arg3;
	}

	@Override
	public final void run() {
		if(this.error.getMessage() != null && this.error.getMessage().toString() != null) {
			// The duration 1 equals Toast.LENGTH_LONG.
			Toast.makeText(this.page, this.error.getMessage().toString(), 1).show();
		}
		else {
			Toast.makeText(this.page, "请求失败", 1).show();
		}
	}
}
