/*
 * Runnable that shows a short toast on the page telling the user the network is unavailable.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoFirstPageNetworkUnavailableToast implements Runnable {
	final Photo_First_Page page;

	PhotoFirstPageNetworkUnavailableToast(Photo_First_Page arg1) {
		super();
		this.page = arg1;
	}

	@Override
	public final void run() {
		Toast.makeText(this.page, "网络不可用", Toast.LENGTH_SHORT).show();
	}
}
