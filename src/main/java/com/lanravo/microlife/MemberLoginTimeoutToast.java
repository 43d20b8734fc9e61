/*
 * Shows a long not-logged-in or login-timeout toast on Member. Unlike the other toast runnables
 * here, it leaves the loading state alone.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MemberLoginTimeoutToast implements Runnable {
    final Member member;

    MemberLoginTimeoutToast(Member member) {
        this.member = member;
    }

    @Override
    public final void run() {
        Toast.makeText(member, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
