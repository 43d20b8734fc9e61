/*
 * Runnable that shows a short busy-network toast asking the user to retry later, using the page as
 * Context.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoFirstPageNetworkBusyToast implements Runnable {
	final Photo_First_Page page;

	PhotoFirstPageNetworkBusyToast(Photo_First_Page arg1) {
		super();
		this.page = arg1;
	}

	@Override
	public final void run() {
		Toast.makeText(this.page, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
	}
}
