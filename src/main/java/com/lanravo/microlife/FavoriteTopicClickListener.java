/*
 * Click handler for a favourites row that opens the Topic screen for the topic id captured when
 * the row was bound.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class FavoriteTopicClickListener implements View.OnClickListener {
    private final String topicId;
    final FavoriteAdapter owner;

    FavoriteTopicClickListener(FavoriteAdapter favoriteAdapter, String topicId) {
        owner = favoriteAdapter;
        this.topicId = topicId;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(owner.context, com.lanravo.microlife.Topic.class);
        intent.putExtra("tid", topicId);
        // The extras are keyed tid and ref, and the receiving screen must read those same keys.
        intent.putExtra("ref", "fav");
        owner.activity.startActivity(intent);
    }
}
