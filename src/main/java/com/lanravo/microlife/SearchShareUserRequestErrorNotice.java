/*
 * Reports a failed request on the SearchShareUser screen with a long toast, then calls
 * onShareSuccess.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchShareUserRequestErrorNotice implements Runnable {
    final SearchShareUser shareUser;
    private final Exception exception;

    SearchShareUserRequestErrorNotice(SearchShareUser shareUser, Exception exception) {
        this.shareUser = shareUser;
        this.exception = exception;
    }

    public final void run() {
        // The toast shows the exception's own message when it has one; a null message falls back
        // to a fixed request-failed text.
        if (this.exception.getMessage() != null && this.exception.getMessage().toString() != null) {
            Toast.makeText(shareUser, this.exception.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(shareUser, "请求失败", Toast.LENGTH_LONG).show();
        }
        shareUser.onShareSuccess();
    }
}
