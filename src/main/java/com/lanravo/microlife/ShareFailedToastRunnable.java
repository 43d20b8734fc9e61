package com.lanravo.microlife;

import android.widget.Toast;

final class ShareFailedToastRunnable implements Runnable {
	final MainTab tab;

	ShareFailedToastRunnable(MainTab tab) {
		this.tab = tab;
	}

	/**
	 * Short toast for a failed share.
	 */
	public final void run() {
		Toast.makeText(tab, "分享失败", Toast.LENGTH_SHORT).show();
	}
}
