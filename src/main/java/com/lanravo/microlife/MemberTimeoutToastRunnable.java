/*
 * Shows a long request-timeout toast on the Member screen and then calls finishLoading to end its
 * loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MemberTimeoutToastRunnable implements Runnable {
    final Member member;

    MemberTimeoutToastRunnable(Member member) {
        this.member = member;
    }

    public final void run() {
        Toast.makeText(this.member, "请求超时", 1).show();
        this.member.finishLoading();
    }
}
