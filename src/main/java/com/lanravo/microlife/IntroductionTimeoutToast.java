/*
 * Shows a long request-timeout toast on the introduction screen and then hides its progress
 * through hideProgress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class IntroductionTimeoutToast implements Runnable {
    final GroupChatSetIntroduction introduction;

    IntroductionTimeoutToast(GroupChatSetIntroduction introduction) {
        this.introduction = introduction;
    }

    @Override
    public void run() {
        Toast.makeText(this.introduction, "请求超时", Toast.LENGTH_LONG).show();
        this.introduction.hideProgress();
    }
}
