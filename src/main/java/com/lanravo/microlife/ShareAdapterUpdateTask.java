/*
 * Binds or refreshes the grouped user list on the share screen. The first load builds the adapter
 * and expands every group; later loads only notify the existing adapter.
 */
package com.lanravo.microlife;

final class ShareAdapterUpdateTask implements Runnable {
    final Share_list shareList;
    private final Boolean firstLoad;

    ShareAdapterUpdateTask(Share_list shareList, Boolean firstLoad) {
        this.shareList = shareList;
        this.firstLoad = firstLoad;
    }

    @Override
    public void run() {
        // firstLoad is a Boolean that is unboxed here, so null throws NullPointerException.
        if (firstLoad) {
            shareList.expandAdapter = new GroupedListAdapter(shareList, shareList, shareList.groupedUsers, shareList.groupNames, shareList.userListView, shareList);
            shareList.userListView.setAdapter(shareList.expandAdapter);
            int size = shareList.groupNames.size();
            // Each index from 0 to groupNames.size()-1 is expanded. For example, three names
            // expand groups 0, 1 and 2.
            for (int i = 0; i < size; i++) {
                shareList.userListView.expandGroup(i);
                shareList.userListView.setOnGroupClickListener(new ShareGroupClickBlocker(this));
            }

        } else {
            // Relies on expandAdapter having been created by an earlier first-load run.
            shareList.expandAdapter.notifyDataSetChanged();
        }
    }
}
