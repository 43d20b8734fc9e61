/*
 * Marks one row as not followed by storing 0 under isfollow in its map, then notifies the adapter
 * and calls updateList. index must be a valid row, and the item must be a HashMap.
 */
package com.lanravo.microlife;

import java.util.HashMap;

final class UnfollowItemRunnable implements Runnable {
    UnfollowItemRunnable(Tong_ling_baobao_list tongLingBaobaoList, int pIndex) {
		this.owner = tongLingBaobaoList;
        this.index = pIndex;
	}

    @Override
    public final void run() {
        HashMap mapAtIndex = (HashMap) owner.listAdapter.getItem(index);
        mapAtIndex.put("isfollow", 0);
        owner.listAdapter.notifyDataSetChanged();
        owner.updateList();
    }

    private final int index;
    final Tong_ling_baobao_list owner;
}
