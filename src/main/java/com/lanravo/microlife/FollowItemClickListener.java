/*
 * Item click handler that uses the clicked position as an index into the ids array and passes that
 * id, with the reply's content input, to Reply.insertFace.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

import android.util.Log;

import java.text.DecimalFormat;

final class FollowItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final Reply reply;
    private final int ids[];

    FollowItemClickListener(Reply reply, int ai[]) {
        this.reply = reply;
        ids = ai;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        Log.v("tag", "floow");
        DecimalFormat decimalformat = new DecimalFormat("0000");
        // Position i must be within ids or the lookup throws ArrayIndexOutOfBoundsException, so
        // the adapter's items must match ids in count and order.
        Reply.insertFace(reply, reply.contentInput, ids[i]);
    }
}
