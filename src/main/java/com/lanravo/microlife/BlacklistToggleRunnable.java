/*
 * Updates one row's blacklist flag in place and redraws: operation 0 stores 1 under beblacklist,
 * any other value stores 0, then the adapter is notified and updateList runs.
 */
package com.lanravo.microlife;

import java.util.HashMap;

final class BlacklistToggleRunnable implements Runnable {
    BlacklistToggleRunnable(Tong_ling_baobao_list tongLingBaobaoList, int pIndex, int pOperation) {
		this.owner = tongLingBaobaoList;
        this.index = pIndex;
        this.operationType = pOperation;
	}

    @Override
    public final void run() {
        // getItem returns the row map from the adapter's data list, so index must be in range and
        // the map a HashMap.
        HashMap mapAtIndex = (HashMap) owner.listAdapter.getItem(index);
        if (operationType == 0) {
            mapAtIndex.put("beblacklist", 1);
        } else {
            mapAtIndex.put("beblacklist", 0);
        }
        owner.listAdapter.notifyDataSetChanged();
        owner.updateList();
    }

    private final int operationType;
    private final int index;
    final Tong_ling_baobao_list owner;
}
