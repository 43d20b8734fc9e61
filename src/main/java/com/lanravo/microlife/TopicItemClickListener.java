/*
 * Opens the Topic activity for one waterfall item, passing its topic id as extra "tid" and
 * "digest" as extra "ref"; Photo is reached through the TopicItemInflater that built the item.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class TopicItemClickListener implements View.OnClickListener {
    final TopicItemInflater item;
    private final String topicId;

    TopicItemClickListener(TopicItemInflater item, String str) {
        this.item = item;
        this.topicId = str;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.item.photo, Topic.class);
        intent.putExtra("ref", "digest");
        intent.putExtra("tid", this.topicId);
        this.item.photo.startActivity(intent);
    }
}
