package com.lanravo.microlife;

import android.content.DialogInterface;

/**
 * Dialog button handler for the message history screen. The button index is ignored, so any button
 * shows the loading layout and starts a thread running RemoveCachedMessageTask with the values
 * captured at construction.
 */
final class GroupChatMsgHistoryDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final GroupChatMsgHistoryActivity outer;
    private final String keyword;
    private final int page;
    private final String tag;
    private final String title;
    private final String url;

    GroupChatMsgHistoryDialogClickListener(GroupChatMsgHistoryActivity groupchatmsghistoryactivity, String string, int i, String string1, String string2, String string3) {
        outer = groupchatmsghistoryactivity;
        tag = string;
        page = i;
        keyword = string1;
        title = string2;
        url = string3;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // The layout becomes visible (0, View.VISIBLE) before the thread starts, so it is on
        // screen while the removal work runs off the UI thread.
        outer.loadingLayout.setVisibility(0);
        (new Thread(new RemoveCachedMessageTask(this, tag, page, keyword, title, url))).start();
    }
}
