/*
 * Shows a short network-unavailable toast on Member and ends its loading state; it must run on a
 * thread with a Looper.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MemberNetworkUnavailableToast implements Runnable {
    final Member member;

    MemberNetworkUnavailableToast(Member member) {
        this.member = member;
    }

    @Override
    public final void run() {
        Toast.makeText(member, "网络不可用", Toast.LENGTH_SHORT).show();
        member.finishLoading();
    }
}
