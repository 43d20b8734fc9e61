/*
 * Ends a successful feedback submit: short confirmation toast, loading layout hidden with
 * View.GONE (8), then the Feedback activity is closed.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FeedbackSubmitSuccess implements Runnable {
    final Feedback feedback;

    FeedbackSubmitSuccess(Feedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public final void run() {
        Toast.makeText(this.feedback, "您的意见我们已收到，将会尽快处理!", 0).show();
        this.feedback.loadingLayout.setVisibility(8);
        this.feedback.finish();
    }
}
