package com.lanravo.microlife;

/**
 * Only clears the loading state; shows no message.
 */
final class RefreshTask3 implements Runnable {
    final GuangChang_member_list outerActivity;

    RefreshTask3(GuangChang_member_list _activity) {
        outerActivity = _activity;
    }

    @Override
    public final void run() {
        outerActivity.hideLoading();
    }
}
