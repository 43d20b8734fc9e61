/*
 * Runnable that shows a long toast on the activity with a fixed message saying the user is not
 * logged in or the login timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MicroDiaryActivityCalendarNotLoggedInToast implements Runnable {
    final MicroDiaryActivity activity;

    MicroDiaryActivityCalendarNotLoggedInToast(final MicroDiaryActivity self) {
        this.activity = self;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
