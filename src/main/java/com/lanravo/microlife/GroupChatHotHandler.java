package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import com.lanravo.adapter.GroupItemListAdapter;

import java.util.ArrayList;

/**
 * Applies tag lists that arrive as messages to the GroupChatHot activity. It keeps the activity's
 * tags, tagAdapter and refreshListView in step on the handler's thread.
 */
final class GroupChatHotHandler extends Handler {
    final GroupChatHot outer;

    GroupChatHotHandler(GroupChatHot groupchathot) {
        outer = groupchathot;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the one-argument
     * constructor.
     */
    GroupChatHotHandler(GroupChatHot groupchathot, byte byte0) {
        this(groupchathot);
    }

    // 0 replaces the list and its adapter, 1 prepends further items
    @Override
    public final void handleMessage(android.os.Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                outer.tags.clear();
                // message.obj must be an ArrayList. The tags field now refers to that list, so the
                // adapter built below wraps it directly.
                outer.tags = (ArrayList)message.obj;
                (new StringBuilder(String.valueOf(outer.tags.size()))).append("al.size + 0").toString();
                outer.tagAdapter = new GroupItemListAdapter(outer, outer.tags, outer.isLoading);
                outer.refreshListView.setAdapter(outer.tagAdapter);
                break;
            case 1:
                // Inserting at index 0 puts the new items before the existing ones. tagAdapter
                // must already exist from an earlier what=0 message, because only
                // notifyDataSetChanged is called here.
                outer.tags.addAll(0, (ArrayList)message.obj);
                (new StringBuilder(String.valueOf(outer.tags.size()))).append("al.size + 1").toString();
                outer.tagAdapter.notifyDataSetChanged();
                break;
        }
    }
}
