/*
 * Click listener that makes every click on its view call refreshComments on the owning
 * PhotoComment screen.
 */
package com.lanravo.microlife;

import android.view.View;

final class PhotoCommentLoadMoreClickListener implements View.OnClickListener {
	final PhotoComment comment;

	PhotoCommentLoadMoreClickListener(PhotoComment photoComment) {
		this.comment = photoComment;
	}

	@Override
	public final void onClick(View v) {
		this.comment.refreshComments();
	}
}
