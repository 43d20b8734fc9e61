/*
 * Shows the given message as a long toast on the Member screen, then calls finishLoading so the
 * screen leaves its loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MemberMessageToastRunnable implements Runnable {
    final Member member;
    private final String message;

    MemberMessageToastRunnable(Member member, String str) {
        this.member = member;
        this.message = str;
    }

    public final void run() {
        Toast.makeText(this.member, this.message, 1).show();
        this.member.finishLoading();
    }
}
