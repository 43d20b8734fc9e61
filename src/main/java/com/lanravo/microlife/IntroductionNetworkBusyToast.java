/*
 * Shows a short network-busy toast on the introduction screen and then calls hideProgress; the
 * toast is shown first.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class IntroductionNetworkBusyToast implements Runnable {
    final GroupChatSetIntroduction introduction;

    IntroductionNetworkBusyToast(GroupChatSetIntroduction introduction) {
        this.introduction = introduction;
    }

    @Override
    public void run() {
        Toast.makeText(this.introduction, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        this.introduction.hideProgress();
    }
}
