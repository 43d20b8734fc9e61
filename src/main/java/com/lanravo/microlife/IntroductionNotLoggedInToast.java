/*
 * Shows a long not-logged-in or login-timeout toast on the introduction screen; unlike most
 * introduction toasts it does not hide progress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class IntroductionNotLoggedInToast implements Runnable {
    final GroupChatSetIntroduction introduction;

    IntroductionNotLoggedInToast(GroupChatSetIntroduction introduction) {
        this.introduction = introduction;
    }

    @Override
    public void run() {
        Toast.makeText(this.introduction, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
