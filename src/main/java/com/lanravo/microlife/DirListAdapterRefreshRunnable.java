package com.lanravo.microlife;

/**
 * Puts the loaded topics into owner.topics (in place of the old ones on a refresh), then either
 * rebuilds the adapter or only notifies the current one.
 */
final class DirListAdapterRefreshRunnable implements Runnable {
    final Dir_list owner;
    private final Boolean refresh;
    private final java.util.List loaded;

    DirListAdapterRefreshRunnable(Dir_list host, Boolean doRefresh, java.util.List topics) {
        owner = host;
        refresh = doRefresh;
        loaded = topics;
    }

    @Override
    public final void run() {
        String[] keys = new String[]{ "title" };
        int[] ids = new int[]{R.id.item_title};
        // owner.topics is the list the adapter shows, so it changes only here, on the UI thread.
        if (refresh)
            owner.topics.clear();
        owner.topics.addAll(loaded);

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
