/*
 * Shows a long toast on the Feedback screen with the exception's message, or a fixed submit-failed
 * text when that message is null.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FeedbackErrorToast implements Runnable {
    final Feedback feedback;
    private final Exception exception;

    FeedbackErrorToast(Feedback feedback, Exception exception) {
        this.feedback = feedback;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // The exception itself must be non-null; a plain new Exception() has a null message and
        // takes the fixed-text branch.
        if (this.exception.getMessage() == null || this.exception.getMessage().toString() == null) {
            Toast.makeText(this.feedback, "提交失败", 1).show();
        } else {
            Toast.makeText(this.feedback, this.exception.getMessage().toString(), 1).show();
        }
    }
}
