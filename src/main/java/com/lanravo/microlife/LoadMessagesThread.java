package com.lanravo.microlife;

import android.os.Message;

/**
 * Thread subclass that loads the first page of the group's messages from the
 * database and notifies the handler when done.
 */
final class LoadMessagesThread extends Thread {
    final GroupChatActivity activity;

    LoadMessagesThread(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // 要请求的页数从 0 开始。
            // get a page of messages from the database
            activity.pageIndex = 0;
            activity.pageMessages.clear();
            activity.messageList.clear();
            // Replaces the list object; the earlier clear only empties the old one.
            activity.pageMessages = activity.messageStore.getMessagesPage(Login.getUid(activity), activity.pageIndex, activity.groupId);
            System.out.println("Login.getUid(GroupChatActivity.this)"+Login.getUid(activity));
            System.out.println("mgroupChatMsgDbs.size()"+activity.pageMessages.size());

            activity.addMessages(activity.pageMessages);// 填充暂存的列表
            // shownCount comes from loadedCount, which fillTempList is expected to have updated.
            activity.shownCount = activity.loadedCount;
            // now, use a handler to complete the update process
            Message message = Message.obtain();
            // Code 378 tells the handler the first page is ready; any exception skips this
            // message.
            message.what = 378;
            activity.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
