/*
 * Click handler for a row's follow button. It shows the owner's loading overlay, then starts
 * FollowTask on a new thread with the row's uid and position.
 */
package com.lanravo.microlife;

import android.view.View;

final class FollowClickListener implements View.OnClickListener {
    FollowClickListener(TongLingBaoBaoListAdapter userListAdapter3, String pUid, int pIndex) {
		this.adapter = userListAdapter3;
        this.userId = pUid;
        this.index = pIndex;
	}

    @Override
    public final void onClick(View pView) {
        adapter.owner.loadingLayout.setVisibility(View.VISIBLE);
        new Thread(new FollowTask(this, userId, index)).start();
    }

    private final String userId;
    private final int index;
    final TongLingBaoBaoListAdapter adapter;
}
