/*
 * Background job that passes the captured message and the screen's gid to updateIntroduction.
 */
package com.lanravo.microlife;

final class IntroductionSubmitTask implements Runnable {
    private final String message;
    final GroupChatSetIntroduction introduction;

    IntroductionSubmitTask(GroupChatSetIntroduction introduction, String message) {
        this.introduction = introduction;
        this.message = message;
    }

    @Override
    public void run() {
        // The message was fixed when the task was built, so later edits to the field are not sent.
        this.introduction.updateIntroduction(this.introduction.gid, this.message);
    }
}
