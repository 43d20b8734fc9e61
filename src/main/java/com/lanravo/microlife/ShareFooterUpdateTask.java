/*
 * Adds or removes the share list's footer, which is the view stored in headerView, after a batch
 * of items arrives. It uses 25 items as the threshold.
 */
package com.lanravo.microlife;

import org.json.JSONArray;

final class ShareFooterUpdateTask implements Runnable {
    final Share_list shareList;
    private final JSONArray items;
    private final Boolean hasMore;

    ShareFooterUpdateTask(Share_list shareList, JSONArray items, Boolean hasMore) {
        this.shareList = shareList;
        this.items = items;
        this.hasMore = hasMore;
    }

    @Override
    public void run() {
        // If a footer is shown and 10 items arrive, it is removed. With no footer, hasMore true
        // and 25 items, it is added. With hasMore false, or with 24 items, nothing changes.
        if (shareList.userListView.getFooterViewsCount() > 0 && shareList.userListView.getAdapter() != null && items.length() < 25) {
            shareList.userListView.removeFooterView(shareList.headerView);
        } else if (shareList.userListView.getFooterViewsCount() == 0 && hasMore && items.length() >= 25) {
            shareList.userListView.addFooterView(shareList.headerView);
        }
    }
}
