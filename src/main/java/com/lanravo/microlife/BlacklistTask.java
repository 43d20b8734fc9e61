/*
 * Worker-thread body for BlacklistClickListener: it calls the owner's unfollowUser with the row's
 * uid and position off the UI thread and does nothing else.
 */
package com.lanravo.microlife;

final class BlacklistTask implements Runnable {
    BlacklistTask(BlacklistClickListener blacklistclicklistener, String pUid, int pIndex) {
		this.parent = blacklistclicklistener;
        this.userId = pUid;
        this.index = pIndex;
	}

    @Override
    public final void run() {
        parent.adapter.owner.unfollowUser(userId, index);
    }

    private final String userId;
    private final int index;
    final BlacklistClickListener parent;
}
