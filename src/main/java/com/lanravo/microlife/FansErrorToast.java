/*
 * Reports a failed Fans request with a long toast, using the exception's message when there is one
 * and a generic request-failed text otherwise, then stops the loading animation.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FansErrorToast implements Runnable {
    final Fans owner;
    private final Exception error;

    FansErrorToast(Fans fans, Exception exception) {
        owner = fans;
        error = exception;
    }

    @Override
    public final void run() {
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(owner, error.getMessage().toString(), 1).show();
        } else {
            Toast.makeText(owner, "请求失败", 1).show();
        }
        owner.stopLoadingAnimation();
    }
}
