/*
 * Adds or removes the PhotoComment list's footer by comparing loaded comments with the total
 * commentCount, and does nothing when no footer view exists.
 */
package com.lanravo.microlife;

final class PhotoCommentStopRefreshRunnable implements Runnable {
	private final Boolean hasMore;
	final PhotoComment comment;

	PhotoCommentStopRefreshRunnable(PhotoComment photoComment, Boolean hasMore) {
		this.comment = photoComment;
		this.hasMore = hasMore;
	}

	@Override
	public final void run() {
		if (this.comment.footerView != null) {
			// Example with commentCount 30: 30 loaded with a footer shown removes it; 20 loaded,
			// no footer and hasMore true adds it; other cases leave the list as is.
			if ((this.comment.commentList.getFooterViewsCount() > 0)
					&& (this.comment.commentList.getAdapter() != null)
					&& (this.comment.comments.size() >= this.comment.commentCount)) {
				this.comment.commentList.removeFooterView(this.comment.footerView);
			} else if ((this.comment.commentList.getFooterViewsCount() == 0) && this.hasMore
					&& (this.comment.comments.size() < this.comment.commentCount)) {
				this.comment.commentList.addFooterView(this.comment.footerView);
			}
		}
	}
}
