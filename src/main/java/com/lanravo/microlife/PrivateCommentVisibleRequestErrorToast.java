/*
 * Reports a failed request as a long toast on the activity, built from the captured exception.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PrivateCommentVisibleRequestErrorToast implements Runnable {

    final Private activity;
    private final Exception error;

    PrivateCommentVisibleRequestErrorToast(Private activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        // Uses the exception's message when it is non-null and otherwise the "request failed"
        // text; the error passed in must not be null.
        if (error.getMessage() != null && null != error.getMessage().toString()) {
            Toast.makeText(activity, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show();
        }
    }
}
