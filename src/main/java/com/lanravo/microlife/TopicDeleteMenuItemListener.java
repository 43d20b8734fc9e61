/*
 * Menu-item handler that starts the DeleteTopic activity from the bang, passing the topic's title
 * and id as extras.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.MenuItem;

final class TopicDeleteMenuItemListener implements MenuItem.OnMenuItemClickListener {
    private final String title;
    private final String topicId;
    final TopicContextMenuListener holder;

    TopicDeleteMenuItemListener(TopicContextMenuListener holder, String title, String topicId) {
        this.holder = holder;
        this.title = title;
        this.topicId = topicId;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent(this.holder.holder.bang, DeleteTopic.class);
        intent.putExtra("title", this.title);
        intent.putExtra("tid", this.topicId);
        // From this path, cid is always sent as an empty string.
        intent.putExtra("cid", "");
        this.holder.holder.bang.startActivity(intent);
        // Returning true marks the click as consumed, so no further menu handling runs.
        return true;
    }
}
