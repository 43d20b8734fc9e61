/*
 * Thread that stores one chat message in the activity's messageStore under the current user's uid,
 * so the store write runs off the caller's thread once start() is called.
 */
package com.lanravo.microlife;

import com.lanravo.model.ExifInfo;

final class GroupChatLoginThread extends Thread {
    private final ExifInfo message;
    private final GroupChatActivity activity;

    GroupChatLoginThread(final GroupChatActivity activity, final ExifInfo message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.messageStore.insertMessage(message,
                Login.getUid(activity));
    }
}
