/*
 * Shows one fixed text in a short toast on the PhotoComment screen and holds no other state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoCommentLoadShowParseErrorToast implements Runnable {
	final PhotoComment comment;

	PhotoCommentLoadShowParseErrorToast(PhotoComment comment) {
		this.comment = comment;
	}

	@Override
	public final void run() {
		Toast.makeText(this.comment, "网络繁忙,请稍后再试!", 0).show();

	}
}
