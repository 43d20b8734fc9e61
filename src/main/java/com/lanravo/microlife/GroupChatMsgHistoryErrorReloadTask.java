package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Reports a failed request on the history activity with a long toast of the exception's message,
 * or a fixed fallback text when that message is null. It then calls refreshList.
 */
final class GroupChatMsgHistoryErrorReloadTask implements Runnable {
    final GroupChatMsgHistoryActivity outer;
    private final Exception error;

    GroupChatMsgHistoryErrorReloadTask(GroupChatMsgHistoryActivity groupchatmsghistoryactivity, Exception exception) {
        outer = groupchatmsghistoryactivity;
        error = exception;
    }

    @Override
    public final void run() {
        if (error.getMessage() != null && error.getMessage().toString() != null)
            Toast.makeText(outer, (new StringBuilder()).append(error.getMessage().toString()).toString(), 1).show();
        else
            Toast.makeText(outer, "\u8BF7\u6C42\u5931\u8D25", 1).show();
        // This runs after either toast, so the list is refreshed whether or not the exception had
        // a message.
        outer.refreshList();
    }
}
