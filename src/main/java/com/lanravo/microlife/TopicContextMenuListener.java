/*
 * Builds a topic's context menu from the bang permissions reached through the adapter. It adds a
 * delete item when canDeleteTopic is set and a move item when canMoveTopic is set, and each item
 * gets its own click listener carrying the title and topic id.
 */
package com.lanravo.microlife;

import android.view.ContextMenu;
import android.view.View;

final class TopicContextMenuListener implements View.OnCreateContextMenuListener {
    private final String topicId;
    final BangTopicAdapter holder;
    private final String title;

    TopicContextMenuListener(BangTopicAdapter holder, String title, String topicId) {
        this.holder = holder;
        this.title = title;
        this.topicId = topicId;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo info) {
        if (this.holder.bang.canDeleteTopic) {
            // Both items share group, id and order 0, so only their own listeners tell them apart.
            menu.add(0, 0, 0, "删帖").setOnMenuItemClickListener(new TopicDeleteMenuItemListener(this, this.title, this.topicId));
        }
        if (this.holder.bang.canMoveTopic) {
            menu.add(0, 0, 0, "转帮").setOnMenuItemClickListener(new TopicMoveMenuClickListener(this, this.title, this.topicId));
        }
    }
}
