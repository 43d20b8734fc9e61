/*
 * Shows a long success toast, then closes the introduction screen with finish instead of only
 * hiding progress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class IntroductionSavedToast implements Runnable {
    final GroupChatSetIntroduction introduction;

    IntroductionSavedToast(GroupChatSetIntroduction introduction) {
        this.introduction = introduction;
    }

    @Override
    public void run() {
        Toast.makeText(this.introduction, "修改成功...", Toast.LENGTH_LONG).show();
        this.introduction.finish();
    }
}
