/*
 * Shows the given message as a long toast on the introduction screen, then hides progress, so a
 * message from a request also ends the wait.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class IntroductionMessageToast implements Runnable {
    private final String message;
    final GroupChatSetIntroduction introduction;

    IntroductionMessageToast(GroupChatSetIntroduction introduction, String message) {
        this.introduction = introduction;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.introduction, this.message, Toast.LENGTH_LONG).show();
        this.introduction.hideProgress();
    }
}
