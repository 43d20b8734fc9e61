/*
 * Menu-item handler that starts removing one favourite. It shows the ShouCang loading panel on the
 * UI thread, then runs RemoveFavoriteTask on a new thread with the favid and position, so the
 * removal happens off the UI thread.
 */
package com.lanravo.microlife;

import android.view.MenuItem;
import android.view.View;

final class RemoveFavoriteListener implements MenuItem.OnMenuItemClickListener {
    private final String favId;
    private final int position;
    final FavoriteContextMenuListener owner;

    RemoveFavoriteListener(FavoriteContextMenuListener favoriteContextMenuListener, String favId, int position) {
        owner = favoriteContextMenuListener;
        this.favId = favId;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        owner.owner.owner.loadingLayout.setVisibility(View.VISIBLE);
        Thread thread = new Thread(new RemoveFavoriteTask(this, favId, position));
        thread.start();
        // Returning true marks the click as handled.
        return true;
    }
}
