package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Posted by GroupChatMsgHistoryReportTask when reportMessage returns false. It shows a short fixed
 * toast on the activity reached through the task's outer field.
 */
final class GroupChatMsgHistoryReportFailTask implements Runnable {
    final GroupChatMsgHistoryReportTask outer;

    GroupChatMsgHistoryReportFailTask(GroupChatMsgHistoryReportTask groupchatmsghistoryreporttask) {
        outer = groupchatmsghistoryreporttask;
    }

    @Override
    public final void run() {
        Toast.makeText(outer.outer, "\u4E3E\u62A5\u5931\u8D25\uFF01", 0).show();
    }
}
