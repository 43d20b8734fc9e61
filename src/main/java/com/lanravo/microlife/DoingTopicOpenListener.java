package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

/**
 * Opens the topic a "new topic" feed row tells of.
 */
final class DoingTopicOpenListener implements View.OnClickListener {
    final DoingListAdapter adapter;
    private final String tid;

    DoingTopicOpenListener(DoingListAdapter _adapter, String _tid) {
        adapter = _adapter;
        tid = _tid;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, Topic.class);
        intent.putExtra("tid", tid);
        intent.putExtra("ref", "follow");
        adapter.activity.startActivity(intent);
    }
}
