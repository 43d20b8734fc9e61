/*
 * Shows a long request-timeout toast on Member and then ends its loading state; Toast needs a
 * Looper thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MemberRequestTimeoutToast implements Runnable {
    final Member member;

    MemberRequestTimeoutToast(Member member) {
        this.member = member;
    }

    @Override
    public final void run() {
        Toast.makeText(member, "请求超时", Toast.LENGTH_LONG).show();
        member.finishLoading();
    }
}
