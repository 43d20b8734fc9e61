package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Posted by GroupChatMsgHistoryReportTask when reportMessage returns true. It shows a short fixed
 * toast on the activity reached through the task's outer field.
 */
final class GroupChatMsgHistoryReportSuccessTask implements Runnable {
    final GroupChatMsgHistoryReportTask outer;

    GroupChatMsgHistoryReportSuccessTask(GroupChatMsgHistoryReportTask groupchatmsghistoryreporttask) {
        outer = groupchatmsghistoryreporttask;
    }

    @Override
    public final void run() {
        Toast.makeText(outer.outer, "\u4E3E\u62A5\u6210\u529F\uFF01", 0).show();
    }
}
