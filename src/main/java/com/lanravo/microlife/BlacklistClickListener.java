/*
 * Click handler that the adapter attaches to a row's followed button. It shows the loading
 * overlay, then starts BlacklistTask on a new thread, which calls the owner's unfollowUser.
 */
package com.lanravo.microlife;

import android.view.View;

final class BlacklistClickListener implements View.OnClickListener {
    BlacklistClickListener(TongLingBaoBaoListAdapter userListAdapter3, String pUid, int pIndex) {
		this.adapter = userListAdapter3;
        this.userId = pUid;
        this.index = pIndex;
	}

    @Override
    public final void onClick(View pView) {
        adapter.owner.loadingLayout.setVisibility(View.VISIBLE);
        new Thread(new BlacklistTask(this, userId, index)).start();
    }

    private final String userId;
    private final int index;
    final TongLingBaoBaoListAdapter adapter;
}
