/*
 * Reports a failed request on the Member screen with a long toast, then calls finishLoading to
 * leave the loading state. The toast uses the exception's message, or fixed fallback text when
 * that message is null.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MemberErrorToastRunnable implements Runnable {
    final Member member;
    private final Exception error;

    MemberErrorToastRunnable(Member member, Exception exception) {
        this.member = member;
        this.error = exception;
    }

    public final void run() {
        // toString() on a String returns the same object, so the second test never differs from
        // the first.
        if (this.error.getMessage() == null || this.error.getMessage().toString() == null) {
            Toast.makeText(this.member, "请求失败", 1).show();
        } else {
            Toast.makeText(this.member, this.error.getMessage().toString(), 1).show();
        }
        this.member.finishLoading();
    }
}
