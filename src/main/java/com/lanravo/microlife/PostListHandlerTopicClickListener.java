/*
 * Row click listener from PostListHandler: opens Topic with the row's tid as the "tid" extra,
 * without the "ref" extra that PersonalTopicClickListener adds.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class PostListHandlerTopicClickListener implements View.OnClickListener {
    final PostListHandler handler;
    private final String tid;

    PostListHandlerTopicClickListener(PostListHandler ph, String id) {
        this.handler = ph;
        this.tid = id;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(handler.activity, Topic.class);
        intent.putExtra("tid", this.tid);
        handler.activity.startActivity(intent);
    }
}
