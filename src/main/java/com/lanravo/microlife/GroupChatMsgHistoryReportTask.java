package com.lanravo.microlife;

/**
 * Calls reportMessage with the captured keyword and title on the calling thread. It then uses
 * runOnUiThread to post a success or failure toast, and finally a task that hides the loading
 * layout.
 */
final class GroupChatMsgHistoryReportTask implements Runnable {
    final GroupChatMsgHistoryActivity outer;
    private final String keyword;
    private final String title;

    GroupChatMsgHistoryReportTask(GroupChatMsgHistoryActivity groupchatmsghistoryactivity, String string, String string1) {
        outer = groupchatmsghistoryactivity;
        keyword = string;
        title = string1;
    }

    @Override
    public final void run() {
        if (outer.reportMessage(keyword, title))
            outer.runOnUiThread(new GroupChatMsgHistoryReportSuccessTask(this));
        else
            outer.runOnUiThread(new GroupChatMsgHistoryReportFailTask(this));
        // This is posted after the result toast in both outcomes, so the loading layout is hidden
        // whether the report succeeded or failed.
        outer.runOnUiThread(new GroupChatMsgHistoryHideProgressTask(this));
    }
}
