package com.lanravo.microlife;

/**
 * Removes a message from the cached history and the list, then refreshes the list
 * on the UI thread if the delete call succeeds.
 */
final class RemoveCachedMessageTask implements Runnable {
    final GroupChatMsgHistoryDialogClickListener owner;

    private final String cacheKey;

    private final int position;

    private final String groupId;

    private final String userId;

    private final String token;

    RemoveCachedMessageTask(GroupChatMsgHistoryDialogClickListener owner,
                            String cacheKey, int position, String groupId, String userId, String token) {
        this.owner = owner;
        this.cacheKey = cacheKey;
        this.position = position;
        this.groupId = groupId;
        this.userId = userId;
        this.token = token;
    }

    /**
     * The cache entry and the list row are dropped before the delete call and stay dropped even
     * when it returns false; only the UI refresh depends on its result.
     */
    public final void run() {
        this.owner.outer.historyStore.deleteMessage(this.cacheKey);
        // Removes by index, so position must still match the row it was taken from when this runs;
        // on the UI thread, the adapter told at once, so that no layout finds the list changed
        // behind the adapter's back.
        final GroupChatMsgHistoryActivity history = this.owner.outer;
        final int position = this.position;
        history.runOnUiThread(new Runnable() {
            public void run() {
                history.messageList.remove(position);
                if (history.adapter != null)
                    history.adapter.notifyDataSetChanged();
            }
        });
        if (this.owner.outer.deleteMessage(this.groupId, this.userId, this.token)) {
            // This runs on a worker thread, so the adapter refresh is posted back to the UI
            // thread.
            this.owner.outer.runOnUiThread(new RefreshAfterRemoveRunnable(this));
        }
    }
}
