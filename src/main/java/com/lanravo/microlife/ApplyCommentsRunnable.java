/*
 * Rebinds the PhotoComment comment list: with reset true it builds a new CommentListAdapter over
 * the shared comments list and installs it, otherwise it only notifies the existing adapter.
 */
package com.lanravo.microlife;

final class ApplyCommentsRunnable implements Runnable {
	private final Boolean reset;
	final PhotoComment comment;


	ApplyCommentsRunnable(PhotoComment photoComment, Boolean reset) {
		this.comment = photoComment;
		this.reset = reset;
	}

	@Override
	public final void run() {
		if (reset.booleanValue()) {
			this.comment.commentAdapter = new CommentListAdapter(this.comment,
					this.comment.comments, this.comment.commentList, new String[] { "title" },
					new int[] { R.id.title_tv });
			this.comment.commentList.setAdapter(this.comment.commentAdapter);
		} else {
			// This branch needs commentAdapter to exist already, so the first run for a screen
			// must pass reset true.
			this.comment.commentAdapter.notifyDataSetChanged();
		}
	}
}
