/*
 * Shows one fixed text in a long toast, using the PhotoComment screen as the toast's context.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class LoginExpiredRunnable implements Runnable {
	final PhotoComment comment;

	LoginExpiredRunnable(PhotoComment photoComment) {
		this.comment = photoComment;
	}

	@Override
	public final void run() {
		Toast.makeText(this.comment, "没有登录或登录超时", 1).show();
	}
}
