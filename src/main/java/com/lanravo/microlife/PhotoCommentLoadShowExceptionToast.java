/*
 * Shows a long toast on the PhotoComment screen with the exception's message; when getMessage
 * returns null it falls back to a fixed text instead.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoCommentLoadShowExceptionToast implements Runnable {
	final PhotoComment comment;
	private final Exception error;

	PhotoCommentLoadShowExceptionToast(PhotoComment photoComment, Exception ex) {
		this.comment = photoComment;
		this.error = ex;
	}

	@Override
	public final void run() {
		if ((this.error.getMessage() != null) && (this.error.getMessage().toString() != null)) {
			Toast.makeText(this.comment, this.error.getMessage().toString(), 1).show();
		} else {
			Toast.makeText(this.comment, "请求失败", 1).show();
		}
	}
}
