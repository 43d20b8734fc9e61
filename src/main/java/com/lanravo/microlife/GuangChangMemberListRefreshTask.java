/*
 * A Runnable whose only work is calling hideLoading on the given GuangChang_member_list.
 */
package com.lanravo.microlife;

final class GuangChangMemberListRefreshTask implements Runnable {
    final GuangChang_member_list outerActivity;

    GuangChangMemberListRefreshTask(GuangChang_member_list _activity) {
        outerActivity = _activity;
    }

    @Override
    public final void run() {
        outerActivity.hideLoading();
    }
}
