/*
 * Shows the exception's message as a long toast, or a generic "request failed" text when the
 * message is null, then calls hideLoading on the activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ErrorToastTask implements Runnable {
    final GuangChang_member_list outerActivity;
    private final Exception exception;

    ErrorToastTask(GuangChang_member_list _activity, Exception ex) {
        outerActivity = _activity;
        exception = ex;
    }

    @Override
    public final void run() {
        // Only a null message selects the fallback text; any non-null message, even an empty one,
        // is shown as it is.
        if (exception.getMessage() == null || exception.getMessage().toString() == null) {
            Toast.makeText(outerActivity, "请求失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(outerActivity, exception.getMessage().toString(),
                    Toast.LENGTH_LONG).show();
        }
        outerActivity.hideLoading();
    }
}
