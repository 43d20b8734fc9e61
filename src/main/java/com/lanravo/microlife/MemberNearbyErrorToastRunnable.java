/*
 * Shows the exception's message as a long toast, or a generic request-failed text when the message
 * is null, and then ends Member's loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MemberNearbyErrorToastRunnable implements Runnable {
    /**
     * Must be non-null, since run calls getMessage on it.
     */
    private final Exception error;
    final Member member;

    MemberNearbyErrorToastRunnable(Member member, Exception e) {
        this.member = member;
        this.error = e;
    }

    @Override
    public final void run() {
        if (error.getMessage() == null || error.getMessage().toString() == null) {
            Toast.makeText(member, "请求失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(member, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        member.finishLoading();
    }
}
