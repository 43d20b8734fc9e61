/*
 * Thread that inserts the captured ExifInfo into the activity's message store under the logged-in
 * user's id, off the UI thread. Nothing reports when it finishes.
 */
package com.lanravo.microlife;

import com.lanravo.model.ExifInfo;

/**
 * Thread subclass that saves a message to the database.
 *
 */
final class SaveMessageThread extends Thread {
    final GroupChatActivity activity;
    private final ExifInfo exifInfo;

    SaveMessageThread(GroupChatActivity activity, ExifInfo exifInfo) {
        this.activity = activity;
        this.exifInfo = exifInfo;
    }

    @Override
    public final void run() {
        activity.messageStore.insertMessage(exifInfo, Login.getUid(activity));
    }
}
