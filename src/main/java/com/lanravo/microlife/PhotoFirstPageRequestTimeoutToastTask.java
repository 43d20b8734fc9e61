/*
 * Shows one fixed message as a long toast on the first page.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoFirstPageRequestTimeoutToastTask implements Runnable {

	final Photo_First_Page page;

	PhotoFirstPageRequestTimeoutToastTask(Photo_First_Page page) {
		this.page = page;
	}

	@Override
	public final void run() {
		Toast.makeText(page, "请求超时", Toast.LENGTH_LONG).show();
	}

}
