/*
 * Completion callback whose onDone has the group chat activity show its sent message.
 */
package com.lanravo.microlife;

final class ChatCallbackImpl implements ChatCallback {
    final GroupChatActivity activity;

    ChatCallbackImpl(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        activity.showSentMessage();
    }
}
