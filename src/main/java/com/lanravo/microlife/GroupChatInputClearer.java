/*
 * Empties the group chat's inputEdit; like any view change, this has to run on the UI thread.
 */
package com.lanravo.microlife;

final class GroupChatInputClearer implements Runnable {
    private final GroupChatActivity activity;

    GroupChatInputClearer(final GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.inputEdit.setText("");
    }
}
