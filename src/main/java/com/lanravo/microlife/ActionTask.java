/*
 * Worker-thread body started by ActionClickListener: it calls the owner's setBlacklist with the
 * row's uid, position and blacklist state, then updateList, in that order and off the UI thread.
 */
package com.lanravo.microlife;

final class ActionTask implements Runnable {
    ActionTask(ActionClickListener actionclicklistener, String pUid, int pIndex, int pBlacklistState) {
		this.parent = actionclicklistener;
        this.userId = pUid;
        this.index = pIndex;
        this.blacklistState = pBlacklistState;
	}

    @Override
    public final void run() {
        parent.adapter.owner.setBlacklist(userId, index, blacklistState);
        parent.adapter.owner.updateList();
    }

    private final String userId;
    private final int index;
    private final int blacklistState;
    final ActionClickListener parent;
}
