package com.lanravo.microlife;

/**
 * Hides the history activity's loading layout (View.GONE), reached through the report task's outer
 * field. GroupChatMsgHistoryReportTask posts it after its result toast.
 */
final class GroupChatMsgHistoryHideProgressTask implements Runnable {
    final GroupChatMsgHistoryReportTask outer;

    GroupChatMsgHistoryHideProgressTask(GroupChatMsgHistoryReportTask groupchatmsghistoryreporttask) {
        outer = groupchatmsghistoryreporttask;
    }

    @Override
    public final void run() {
        outer.outer.loadingLayout.setVisibility(8);
    }
}
