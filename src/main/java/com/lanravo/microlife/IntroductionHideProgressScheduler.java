/*
 * Posts IntroductionHideProgressTask 200 ms later on a Handler tied to the calling thread's
 * Looper, so this must run on a thread that has one.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class IntroductionHideProgressScheduler implements Runnable {
    final GroupChatSetIntroduction introduction;

    IntroductionHideProgressScheduler(GroupChatSetIntroduction introduction) {
        this.introduction = introduction;
    }

    @Override
    public void run() {
        new Handler().postDelayed(new IntroductionHideProgressTask(this), 200);
    }
}
