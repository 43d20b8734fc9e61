/*
 * Click handler that TongLingBaoBaoListAdapter attaches to a row's blacklistBtn. It shows the
 * owner's loading overlay at once, then starts ActionTask on a new thread with the row's uid,
 * position and current blacklist state.
 */
package com.lanravo.microlife;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    ActionClickListener(TongLingBaoBaoListAdapter userListAdapter3, String pUid, int pIndex, int pBlacklistState) {
		this.adapter = userListAdapter3;
        this.userId = pUid;
        this.index = pIndex;
        this.blacklistState = pBlacklistState;
	}

    @Override
    public final void onClick(View pView) {
        // The overlay is made visible on the UI thread before the worker starts, so it is already
        // showing while the request runs.
        adapter.owner.loadingLayout.setVisibility(View.VISIBLE);
        new Thread(new ActionTask(this, userId, index, blacklistState)).start();
    }

    private final String userId;
    private final int index;
    private final int blacklistState;
    final TongLingBaoBaoListAdapter adapter;
}
