/*
 * Runnable that shows the given error message as a toast on the PhotoComment screen; the duration
 * literal 1 equals Toast.LENGTH_LONG.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoCommentShowErrorToast implements Runnable {
	final PhotoComment comment;
	private final String message;

	PhotoCommentShowErrorToast(PhotoComment photoComment, String errorMessage) {
		this.comment = photoComment;
		this.message = errorMessage;
	}

	@Override
	public final void run() {
		Toast.makeText(this.comment, this.message, 1).show();
	}
}
