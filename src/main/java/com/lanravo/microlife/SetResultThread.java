/*
 * Background thread that asks the activity to promote the selected member in the group, then posts
 * SetSuccessRunnable or SetFailureRunnable to the UI thread, depending on the boolean result.
 */
package com.lanravo.microlife;

final class SetResultThread extends Thread {
    final GroupChatActivity activity;

    SetResultThread(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // check the result
        if (activity.promoteMember(activity.groupId, activity.selectedMember.uid)) {
            activity.runOnUiThread(new SetSuccessRunnable(SetResultThread.this));
        } else {
            activity.runOnUiThread(new SetFailureRunnable(SetResultThread.this));
        }
    }
}
