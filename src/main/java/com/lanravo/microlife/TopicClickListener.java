/*
 * Click handler for type 15 rows that opens Topic at floor 0 with the captured tid and ref
 * "follow". The intent is built on adapter.context and started from adapter.activity.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class TopicClickListener implements View.OnClickListener {
    final DoingListAdapter adapter;
    private final String tid;

    TopicClickListener(DoingListAdapter _adapter, String _tid) {
        adapter = _adapter;
        tid = _tid;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, Topic.class);
        intent.putExtra("floor", 0);
        intent.putExtra("tid", tid);
        intent.putExtra("ref", "follow");
        adapter.activity.startActivity(intent);
    }
}
