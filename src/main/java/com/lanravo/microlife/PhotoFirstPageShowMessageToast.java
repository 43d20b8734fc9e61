/*
 * Shows the message given to the constructor in a long toast on the page; the text is fixed when
 * the runnable is created.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoFirstPageShowMessageToast implements Runnable {
	final Photo_First_Page page;
	private final String message;

	PhotoFirstPageShowMessageToast(Photo_First_Page arg2, String arg3) {
		super();
		this.page = arg2;
		this.message = arg3;
	}

	@Override
	public final void run() {
		Toast.makeText(this.page, this.message, Toast.LENGTH_LONG).show();
	}
}
