/*
 * Shows a long toast reporting that the request timed out, using the page as its Context.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoFirstPageRequestTimeoutToast implements Runnable {
	final Photo_First_Page page;

	PhotoFirstPageRequestTimeoutToast(Photo_First_Page arg1) {
		super();
		this.page = arg1;
	}

	@Override
	public final void run() {
		Toast.makeText(this.page, "请求超时", Toast.LENGTH_LONG).show();
	}
}
