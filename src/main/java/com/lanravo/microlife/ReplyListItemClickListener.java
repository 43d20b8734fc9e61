/*
 * Item click handler that looks up the clicked position in the ids array and passes that id, with
 * the reply's content input, to Reply.insertFace.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

import java.text.DecimalFormat;

final class ReplyListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final Reply reply;
    private final int ids[];

    ReplyListItemClickListener(Reply reply, int ai[]) {
        this.reply = reply;
        ids = ai;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        new DecimalFormat("0000");
        // Position i must be a valid index into ids, so the adapter must list items in the same
        // order and count as ids.
        Reply.insertFace(reply, reply.contentInput, ids[i]);
    }
}
