/*
 * A Runnable whose only work is calling loadList(true) on the given GuangChang_member_list.
 */
package com.lanravo.microlife;

final class RefreshDataRetryTask implements Runnable {
    final GuangChang_member_list outerActivity;

    RefreshDataRetryTask(GuangChang_member_list _activity) {
        outerActivity = _activity;
    }

    @Override
    public final void run() {
        outerActivity.loadList(true);
    }
}
