/*
 * Handler for the searchItems list of GroupChatSearch. obj carries an ArrayList page, and what
 * chooses between replacing the list and appending to it.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import com.lanravo.adapter.GroupItemListAdapter;

import java.util.ArrayList;

final class SecondSearchListHandler extends Handler {
    final GroupChatSearch search;

    SecondSearchListHandler(GroupChatSearch search) {
        this.search = search;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 0 replaces the list, 1 appends the next page
        switch (msg.what) {
            case 0:
                // The old list is cleared before the field points at the incoming one, and a fresh
                // adapter is then set on searchList.
                search.searchItems.clear();
                search.searchItems = (ArrayList) msg.obj;
                search.searchAdapter = new GroupItemListAdapter(search, search.searchItems, "search");
                search.searchList.setAdapter(search.searchAdapter);
                break;
            case 1:
                ArrayList hashMapsMore = (ArrayList) msg.obj;
                // Appending grows searchItems, whose size SearchScrollListener compares with
                // totalCount; e.g. 20 items plus a page of 20 gives 40.
                search.searchItems.addAll(hashMapsMore);
                search.searchAdapter.notifyDataSetChanged();
                break;
        }
    }
}
