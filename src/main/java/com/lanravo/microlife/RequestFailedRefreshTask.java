/*
 * Shows the exception's message as a long toast, or a generic request-failed text when the message
 * is null, then calls dismissLoading. The exception must not be null, because getMessage is called
 * on it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestFailedRefreshTask implements Runnable {

    private final GeRenZiLiao activity;
    private final Exception exception;

    RequestFailedRefreshTask(GeRenZiLiao activity, Exception e) {
        this.activity = activity;
        this.exception = e;
    }

    @Override
    public void run() {
        // Only a null message counts as missing; an empty message is still shown, as an empty
        // toast.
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
