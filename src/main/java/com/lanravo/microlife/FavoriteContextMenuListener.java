/*
 * Context-menu hook for one favourites row. It adds a single item whose click listener, a
 * RemoveFavoriteListener, carries the favid and position captured when the row was bound, so
 * picking the item starts removal of that favourite.
 */
package com.lanravo.microlife;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

final class FavoriteContextMenuListener implements View.OnCreateContextMenuListener {
    private final String favId;
    private final int position;
    final FavoriteAdapter owner;

    FavoriteContextMenuListener(FavoriteAdapter favoriteAdapter, String favId, int position) {
        owner = favoriteAdapter;
        this.favId = favId;
        this.position = position;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        // Group, item id and order are all 0, so the attached listener, not the id, decides what
        // the item does.
        MenuItem item = contextMenu.add(0, 0, 0, "\u4ECE\u6536\u85CF\u5217\u8868\u4E2D\u79FB\u9664");
        item.setOnMenuItemClickListener(new RemoveFavoriteListener(this, favId, position));
    }
}
