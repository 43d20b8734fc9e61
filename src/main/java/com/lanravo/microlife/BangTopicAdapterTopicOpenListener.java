/*
 * Opens the Topic screen for one topic row and clears that row's unread mark. It uses values
 * captured when the listener was built, plus the adapter's bang.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

final class BangTopicAdapterTopicOpenListener implements View.OnClickListener {

    final BangTopicAdapter adapter;
    private final String tid;
    private final String avatarUrl;
    private final int unreadFlag;
    private final int position;

    BangTopicAdapterTopicOpenListener(BangTopicAdapter adapter, String tid, String avatarUrl, int unreadFlag,
            int position) {
        this.adapter = adapter;
        this.tid = tid;
        this.avatarUrl = avatarUrl;
        this.unreadFlag = unreadFlag;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, Topic.class);
        intent.putExtra("tid", tid);
        // The bang id and join status are read from the adapter when the click happens, not when
        // the listener is built.
        intent.putExtra("bid", adapter.bang.bangId);
        intent.putExtra("ref", "bang");
        intent.putExtra("joinstatus", adapter.bang.joinStatus);
        intent.putExtra("bang_tou_xiang_url", avatarUrl);
        adapter.activity.startActivity(intent);

        // Only a row built with unreadFlag 1 is changed: its map at the captured position gets
        // "unread" set to 0 and the adapter redraws. For example, flag 1 at position 3 clears item
        // 3.
        if (1 == unreadFlag) {
            HashMap<String, Object> bangInfo = (HashMap<String, Object>) adapter.getItem(position);
            bangInfo.put("unread", 0);
            adapter.notifyDataSetChanged();
        }
    }
}
