/*
 * Loads the replies for one floor on a worker thread, then hides the popup's loading bar on the UI
 * thread. The author row loads with post id "0"; other rows load with their own post id.
 */
package com.lanravo.microlife;

final class LoadReplyRunnable implements Runnable {
	final ShowPopupClickListener owner;
	private final Boolean isAuthor;
	private final String tid;
	private final int cid;
	private final int floor;
	private final String pid;

	LoadReplyRunnable(ShowPopupClickListener listener, Boolean author, String topicId, int commentId, int floorNum, String postId) {
		owner = listener;
		isAuthor = author;
		tid = topicId;
		cid = commentId;
		floor = floorNum;
		pid = postId;
	}

	@Override
	public final void run() {
		if (isAuthor) {
			try {
				Topic.loadReplies(owner.owner.topic, tid, "0", cid, floor);
			} finally {
				owner.owner.topic.runOnUiThread(new LoadReplyRunnableAuthorHideLoadingRunnable(this));
			}
		} else {
			try {
				Topic.loadReplies(owner.owner.topic, tid, pid, cid, floor);
			} finally {
				owner.owner.topic.runOnUiThread(new LoadReplyRunnablePostHideLoadingRunnable(this));
			}
		}
	}
}
