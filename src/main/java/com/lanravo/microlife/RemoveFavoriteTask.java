package com.lanravo.microlife;

/**
 * Background task that removes one favorite by favid and position, then refreshes the list.
 */
final class RemoveFavoriteTask implements java.lang.Runnable {
    private final String favId;
    private final int position;
    final RemoveFavoriteListener owner;

    RemoveFavoriteTask(RemoveFavoriteListener removeFavoriteListener, String favId, int position) {
        owner = removeFavoriteListener;
        this.favId = favId;
        this.position = position;
    }

    @Override
    public final void run() {
        ShouCang list = owner.owner.owner.owner;
        list.removeFavorite(favId, position);
        // the refresh shows the loading panel: on the UI thread, which alone may touch the views
        list.runOnUiThread(list::refresh);
    }
}
