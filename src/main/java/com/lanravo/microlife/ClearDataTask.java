/*
 * A Runnable whose only work is calling loadList(false) on the given GuangChang_member_list.
 */
package com.lanravo.microlife;

final class ClearDataTask implements Runnable {
    final GuangChang_member_list outerActivity;

    ClearDataTask(GuangChang_member_list _activity) {
        outerActivity = _activity;
    }

    @Override
    public final void run() {
        outerActivity.loadList(false);
    }
}
