/*
 * Click listener that opens the Topic activity for the captured topicId. It builds the intent from
 * the adapter's context with the tid extra and a ref extra of follow, then starts it through the
 * adapter's activity.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class TopicOpenListener implements View.OnClickListener {
    final FollowTopicAdapter host;
    private final String topicId;

    TopicOpenListener( FollowTopicAdapter adapter,  String id) {
        host = adapter;
        topicId = id;
    }

    @Override
    public void onClick( View v) {
         Intent intent = new Intent( host.context, Topic.class);
        intent.putExtra("tid", topicId);
        intent.putExtra("ref", "follow");
        host.activity.startActivity( intent);
    }
}
