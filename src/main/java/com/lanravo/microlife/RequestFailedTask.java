/*
 * Shows the exception's message as a long toast, falling back to a generic request-failed text
 * when getMessage returns null. It then ends the loading state; a null exception is not allowed.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestFailedTask implements Runnable {

    private final GeRenZiLiao activity;
    private final Exception exception;

    RequestFailedTask(GeRenZiLiao activity, Exception e) {
        this.activity = activity;
        this.exception = e;
    }

    @Override
    public void run() {
        // An empty message passes this check and is shown as is.
        boolean hasMessage = exception.getMessage() != null
                && exception.getMessage().toString() != null;
        if (hasMessage) {
            Toast.makeText(activity, exception.getMessage().toString(),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show();
        }
        activity.dismissLoading();
    }
}
