/*
 * Shows the given message as a long toast on Member and then ends its loading state; it needs a
 * Looper thread for Toast.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MemberNearbyMessageToastRunnable implements Runnable {
    private final String message;
    final Member member;

    MemberNearbyMessageToastRunnable(Member member, String message) {
        this.member = member;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(member, message, Toast.LENGTH_LONG).show();
        member.finishLoading();
    }
}
