/*
 * Worker-thread body for FollowClickListener that calls the owner's followUser with the row's uid
 * and position, running off the UI thread.
 */
package com.lanravo.microlife;

final class FollowTask implements Runnable {
    FollowTask(FollowClickListener followclicklistener, String pUid, int pIndex) {
		this.parent = followclicklistener;
        this.userId = pUid;
        this.index = pIndex;
	}

    @Override
    public final void run() {
        parent.adapter.owner.followUser(userId, index);
    }

    private final String userId;
    private final int index;
    final FollowClickListener parent;
}
