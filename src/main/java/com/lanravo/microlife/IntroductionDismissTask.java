/*
 * Runnable whose only step is hideProgress on the GroupChatSetIntroduction screen.
 */
package com.lanravo.microlife;

final class IntroductionDismissTask implements Runnable {
    final GroupChatSetIntroduction introduction;

    IntroductionDismissTask(GroupChatSetIntroduction introduction) {
        this.introduction = introduction;
    }

    @Override
    public void run() {
        this.introduction.hideProgress();
    }
}
