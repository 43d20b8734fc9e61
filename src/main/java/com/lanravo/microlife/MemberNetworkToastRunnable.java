/*
 * Shows a short network-unavailable toast on the Member screen, then calls finishLoading to end
 * its loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MemberNetworkToastRunnable implements Runnable {
    final Member member;

    MemberNetworkToastRunnable(Member member) {
        this.member = member;
    }

    public final void run() {
        Toast.makeText(this.member, "网络不可用", 0).show();
        this.member.finishLoading();
    }
}
