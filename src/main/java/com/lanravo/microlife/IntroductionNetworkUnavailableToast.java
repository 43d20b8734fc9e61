/*
 * Shows a short network-unavailable toast on the introduction screen and then hides its progress
 * through hideProgress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class IntroductionNetworkUnavailableToast implements Runnable {
    final GroupChatSetIntroduction introduction;

    IntroductionNetworkUnavailableToast(GroupChatSetIntroduction introduction) {
        this.introduction = introduction;
    }

    @Override
    public void run() {
        Toast.makeText(this.introduction, "网络不可用", Toast.LENGTH_SHORT).show();
        this.introduction.hideProgress();
    }
}
