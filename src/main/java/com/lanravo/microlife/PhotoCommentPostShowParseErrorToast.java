/*
 * Shows in a short toast the same fixed text as the load-side parse error toast, on the
 * PhotoComment screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoCommentPostShowParseErrorToast implements Runnable {
	final PhotoComment comment;

	PhotoCommentPostShowParseErrorToast(PhotoComment photoComment) {
		this.comment = photoComment;
	}

	@Override
	public final void run() {
		Toast.makeText(this.comment, "网络繁忙,请稍后再试!", 0).show();
	}
}
