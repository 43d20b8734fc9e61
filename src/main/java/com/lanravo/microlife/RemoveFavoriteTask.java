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
        owner.owner.owner.owner.removeFavorite(favId, position);
        owner.owner.owner.owner.refresh();
    }
}
