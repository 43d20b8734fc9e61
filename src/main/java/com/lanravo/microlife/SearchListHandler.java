/*
 * Handler for the hotItems list of GroupChatSearch. Each message carries an ArrayList in obj, and
 * what selects how the list is updated.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import com.lanravo.adapter.GroupItemListAdapter;

import java.util.ArrayList;

final class SearchListHandler extends Handler {
    final GroupChatSearch search;

    SearchListHandler(GroupChatSearch search) {
        this.search = search;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 0 replaces the list, 1 puts new items at its head
        switch (msg.what) {
            case 0:
                // Clearing runs before the field is reassigned, so it empties the old list object,
                // not the incoming one.
                search.hotItems.clear();
                search.hotItems = (ArrayList) msg.obj;
                search.hotAdapter = new GroupItemListAdapter(search, search.hotItems, "search");
                search.hotList.setAdapter(search.hotAdapter);
                break;
            case 1:
                ArrayList tmp = (ArrayList) msg.obj;
                // hotAdapter already holds hotItems, so notifyDataSetChanged is enough to show the
                // inserted rows.
                search.hotItems.addAll(0, tmp);
                search.hotAdapter.notifyDataSetChanged();
                break;
        }
    }
}
