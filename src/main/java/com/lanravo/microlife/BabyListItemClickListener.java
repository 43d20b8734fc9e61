/*
 * Opens Topic for a tapped row with ref "class" and its tid, after setting the row's unread value
 * to 0; each row map must be a HashMap for that cast.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

final class BabyListItemClickListener implements View.OnClickListener {
    final BabyListAdapter owner;
    private final String tid;
    private final int position;

    BabyListItemClickListener(BabyListAdapter host, String topicId, int pos) {
        owner = host;
        tid = topicId;
        position = pos;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(owner.context, Topic.class);
        intent.putExtra("ref", "class");
        intent.putExtra("tid", tid);
        ((HashMap) owner.getItem(position)).put("unread", 0);
        // Redraws the rows so the read state shows before Topic starts.
        owner.notifyDataSetChanged();
        owner.activity.startActivity(intent);
    }
}
