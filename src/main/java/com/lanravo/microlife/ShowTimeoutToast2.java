package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the long "请求超时" toast.
 */
final class ShowTimeoutToast2 implements Runnable {
	final PhotoComment comment;

	ShowTimeoutToast2(PhotoComment photoComment) {
		this.comment = photoComment;
	}

	@Override
	public final void run() {
		Toast.makeText(this.comment, "请求超时", 1).show();
	}
}
