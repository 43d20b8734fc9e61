/*
 * Runs Topic.markFloor for one topic, comment and floor off the UI thread, reaching the activity
 * through the menu listener chain.
 */
package com.lanravo.microlife;

final class MarkRunnable implements Runnable {
	final MarkMenuItemListener owner;
	private final String tid;
	private final String cid;
	private final int floor;

	MarkRunnable(MarkMenuItemListener listener, String topicId, String commentId, int floorNum) {
		owner = listener;
		tid = topicId;
		cid = commentId;
		floor = floorNum;
	}

	@Override
	public final void run() {
		Topic.markFloor(owner.owner.owner.topic, tid, cid, floor);
	}
}
