/*
 * Click handler that opens the Topic activity for a message, passing getHeight() as "floor",
 * getRating() as "tid" and a fixed "ref" of "follow".
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.Topic;
import com.lanravo.model.PhotoRecord;

final class FollowTopicClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    private final PhotoRecord message;

    FollowTopicClickListener(ChatMessageAdapter adapter, PhotoRecord message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        // Any exception, such as a failed activity start, is printed and swallowed, so the click
        // then does nothing.
        try {
            Intent intent = new Intent(adapter.context, Topic.class);
            intent.putExtra("floor", message.getHeight());
            intent.putExtra("tid", message.getRating());
            intent.putExtra("ref", "follow");
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
