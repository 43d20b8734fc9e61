/*
 * Shows in a short toast on the PhotoComment screen the same fixed text as the parse error toasts.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowUnknownHostToast implements Runnable {
	final PhotoComment comment;

	ShowUnknownHostToast(PhotoComment photoComment) {
		this.comment = photoComment;
	}

	@Override
	public final void run() {
		Toast.makeText(this.comment, "网络繁忙,请稍后再试!", 0).show();
	}
}
