package com.lanravo.microlife;

/**
 * Either rebuilds the adapter or only notifies the current one.
 */
final class DirListAdapterRefreshRunnable implements Runnable {
    final Dir_list owner;
    private final Boolean refresh;

    DirListAdapterRefreshRunnable(Dir_list host, Boolean doRefresh) {
        owner = host;
        refresh = doRefresh;
    }

    @Override
    public final void run() {
        String[] keys = new String[]{ "title" };
        int[] ids = new int[]{R.id.item_title};

        // When true, a new adapter is made over owner.topics. When false, adapter must already
        // exist.
        if (refresh) {
            owner.adapter = new BabyListAdapter(owner, owner, owner, owner.topics, keys, ids);
            owner.topicList.setAdapter(owner.adapter);
        } else {
            // Null refresh throws on unboxing above.
            owner.adapter.notifyDataSetChanged();
        }
    }
}
