/*
 * Runnable that shows one fixed text in a long toast, using the PhotoComment screen as context.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoCommentShowTimeoutToast implements Runnable {
	final PhotoComment comment;

	PhotoCommentShowTimeoutToast(PhotoComment photoComment) {
		this.comment = photoComment;
	}

	@Override
	public final void run() {
		Toast.makeText(this.comment, "请求超时", 1).show();
	}
}
