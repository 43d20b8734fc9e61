package com.lanravo.microlife;

import android.widget.Toast;

final class ShareSuccessRunnable implements Runnable {
	final MainTab tab;

	ShareSuccessRunnable(MainTab tab) {
		this.tab = tab;
	}

	/**
	 * Short toast for a successful share.
	 */
	public final void run() {
		Toast.makeText(tab, "分享成功", Toast.LENGTH_SHORT).show();
	}
}
