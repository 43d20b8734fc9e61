/*
 * Shows the message given at construction as a long toast on the first page.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastMessageTask implements Runnable {

	final Photo_First_Page page;
	private final String message;

	ToastMessageTask(Photo_First_Page page, String message) {
		this.page = page;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(page, message, Toast.LENGTH_LONG).show();
	}

}
