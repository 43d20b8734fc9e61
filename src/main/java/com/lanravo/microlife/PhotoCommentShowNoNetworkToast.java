/*
 * Runnable that shows one fixed text in a short toast, using the PhotoComment screen as context.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoCommentShowNoNetworkToast implements Runnable {
	final PhotoComment comment;

	PhotoCommentShowNoNetworkToast(PhotoComment photoComment) {
		this.comment = photoComment;
	}

	@Override
	public final void run() {
		Toast.makeText(this.comment, "网络不可用", 0).show();
	}
}
