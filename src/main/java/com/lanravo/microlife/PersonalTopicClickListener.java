/*
 * Row click listener from GeRenZiLiaoTopicListHandler: opens Topic with the row's tid and a "ref"
 * extra of "personal", which the otherwise equal intent in PostListHandlerTopicClickListener
 * leaves out.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class PersonalTopicClickListener implements View.OnClickListener {
    final GeRenZiLiaoTopicListHandler handler;
    private final String tid;

    PersonalTopicClickListener(GeRenZiLiaoTopicListHandler topicListHandler2, String tid2) {
        this.handler = topicListHandler2;
        this.tid = tid2;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(handler.activity, Topic.class);
        intent.putExtra("tid", this.tid);
        intent.putExtra("ref", "personal");
        handler.activity.startActivity(intent);
    }

}
