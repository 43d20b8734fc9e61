/*
 * Reports a failed request on the introduction screen as a long toast: the exception's message, or
 * a generic request-failed text when getMessage is null.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class IntroductionErrorToast implements Runnable {
    private final Exception error;
    final GroupChatSetIntroduction introduction;

    IntroductionErrorToast(GroupChatSetIntroduction introduction, Exception error) {
        this.introduction = introduction;
        this.error = error;
    }

    @Override
    public void run() {
        if (this.error.getMessage() == null || this.error.getMessage().toString() == null) {
            Toast.makeText(this.introduction, "请求失败", Toast.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(this.introduction, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        // Called after both branches, so progress never stays up after this error toast.
        this.introduction.hideProgress();
    }
}
