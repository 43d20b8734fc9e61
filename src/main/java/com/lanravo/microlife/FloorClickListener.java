/*
 * Click handler for type 2 rows that opens Topic with the captured floor and tid and ref "follow".
 * The intent is built on adapter.context and started from adapter.activity.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class FloorClickListener implements View.OnClickListener {
    final DoingListAdapter adapter;
    private final int floor;
    private final String tid;

    FloorClickListener(DoingListAdapter _adapter, int _floor, String _tid) {
        adapter = _adapter;
        floor = _floor;
        tid = _tid;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, Topic.class);
        intent.putExtra("floor", floor);
        intent.putExtra("tid", tid);
        intent.putExtra("ref", "follow");
        adapter.activity.startActivity(intent);
    }
}
