/*
 * Schedules MemberDelayedHideProgressRunnable 200 ms later. Since new Handler() binds to the
 * calling thread's Looper, run must execute on such a thread.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class MemberDelayedHideRunnable implements Runnable {
    final Member member;

    MemberDelayedHideRunnable(Member member) {
        this.member = member;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new MemberDelayedHideProgressRunnable(this), 200L);
    }
}
