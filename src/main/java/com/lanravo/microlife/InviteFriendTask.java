/*
 * Runs on a worker thread: it invites the uid stored in selectedMember to groupId. Only a true
 * result posts the success toast to the UI thread. A missing uid throws.
 */
package com.lanravo.microlife;

final class InviteFriendTask implements Runnable {
    final InviteFriendClickListener listener;

    InviteFriendTask(InviteFriendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (listener.owner.inviteMember(listener.owner.groupId, listener.owner.selectedMember.get("uid").toString())) {
            listener.owner.runOnUiThread(new InviteSuccessToastTask(this));
        }
    }
}
