/*
 * Shows a long not-logged-in or login-timeout toast; unlike the other Member toasts, it does not
 * call finishLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MemberNotLoggedInToastRunnable implements Runnable {
    final Member member;

    MemberNotLoggedInToastRunnable(Member member) {
        this.member = member;
    }

    public final void run() {
        Toast.makeText(this.member, "没有登录或登录超时", 1).show();
    }
}
