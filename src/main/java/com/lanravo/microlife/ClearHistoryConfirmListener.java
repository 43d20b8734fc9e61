/*
 * Confirm button of the clear-history dialog: local history is deleted and the list emptied at
 * once, while ClearHistoryTask runs clearHistory on a new thread and reports back.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

import com.lanravo.adapter.ChatMessageAdapter;

/**
 * Confirms clearing the entire chat history.
 */
final class ClearHistoryConfirmListener implements DialogInterface.OnClickListener {
    final GroupChatMsgHistoryActivity activity;

    ClearHistoryConfirmListener(GroupChatMsgHistoryActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.activity.deleteLocalHistory();
        // The list is cleared and a new adapter set without waiting for that thread, so the screen
        // is empty even if clearHistory later returns false.
        new Thread(new ClearHistoryTask(this)).start();
        this.activity.messageList.clear();
        this.activity.adapter = new ChatMessageAdapter(this.activity, this.activity.messageList, this.activity.imageGetter, this.activity.loadStateHelper, this.activity, this.activity.app, this.activity.groupId, this.activity.historyStore);
        this.activity.listView.setAdapter(this.activity.adapter);
    }
}
