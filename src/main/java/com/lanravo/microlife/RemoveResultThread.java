/*
 * Background thread that asks the activity to remove the selected member from the group. It then
 * posts RemoveSuccessRunnable or RemoveFailureRunnable to the UI thread, depending on the boolean
 * result.
 */
package com.lanravo.microlife;

final class RemoveResultThread extends Thread {
    final GroupChatActivity activity;

    RemoveResultThread(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        // check the result
        if (activity.removeMember(activity.groupId, activity.selectedMember.uid)) {
            activity.runOnUiThread(new RemoveSuccessRunnable(RemoveResultThread.this));
        } else {
            activity.runOnUiThread(new RemoveFailureRunnable(RemoveResultThread.this));
        }
    }
}
