package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

import java.text.DecimalFormat;

final class ReplyPickerItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final Reply reply;
    private final int ids[];

    ReplyPickerItemClickListener(Reply reply, int ai[]) {
        this.reply = reply;
        ids = ai;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Position i indexes ids directly, so the adapter order must match the array.
        new DecimalFormat("0000");
        Reply.insertFace(reply, reply.contentInput, ids[i]);
    }
}
