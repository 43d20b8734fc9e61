package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkUnavailableToast7 implements Runnable {
    final Member member;

    NetworkUnavailableToast7(Member member) {
        this.member = member;
    }

    @Override
    public final void run() {
        // Short toast for no network, then finishLoading so the spinner is cleared.
        Toast.makeText(member, "网络不可用", Toast.LENGTH_SHORT).show();
        member.finishLoading();
    }
}
