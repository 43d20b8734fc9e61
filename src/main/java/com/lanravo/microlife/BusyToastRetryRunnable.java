/*
 * Shows a short busy-network toast on Member and then ends its loading state; it needs a Looper
 * thread, as Toast requires.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BusyToastRetryRunnable implements Runnable {
    final Member member;

    BusyToastRetryRunnable(Member member) {
        this.member = member;
    }

    @Override
    public final void run() {
        Toast.makeText(member, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        member.finishLoading();
    }
}
