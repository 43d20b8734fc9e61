/*
 * Loads the next page of the group's messages. It advances pageIndex, fetches that page for the
 * logged-in user from the message store, appends it with addMessages, and records its size in
 * pageSize. It then sends code 331 to the handler when the page held messages, or 332 when it was
 * empty.
 */
package com.lanravo.microlife;

import android.os.Message;

final class LoadMoreMessagesRunnable implements Runnable {
    final GroupChatActivity activity;

    LoadMoreMessagesRunnable(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Incremented before the fetch, so after page 0 the next call asks for page 1, then page
        // 2, and so on.
        activity.pageIndex++;
        activity.pageMessages.clear();
        // Zeroed first, so pageSize stays 0 if the fetch throws before it is set below.
        activity.pageSize = 0;
        activity.pageMessages = activity.messageStore.getMessagesPage(Login.getUid(activity), activity.pageIndex, activity.groupId);
        System.out.println("tempGroupChatMsgDbs---"+activity.pageMessages.size());
        activity.addMessages(activity.pageMessages);
        System.out.println("+++isFirstGet++++"+String.valueOf(activity.isFirstGet));
        activity.pageSize = activity.pageMessages.size();// 记住数据的长度
        if (activity.pageMessages.size() > 0) {
            Message msg4 = Message.obtain();
            msg4.what = 331;
            activity.handler.sendMessage(msg4);
        } else {
            Message msg4 = Message.obtain();
            msg4.what = 332;
            activity.handler.sendMessage(msg4);

        }
    }
}
