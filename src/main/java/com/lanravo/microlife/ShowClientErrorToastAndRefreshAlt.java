/*
 * Shows the client protocol exception's message in a long toast, or a request-failed text if the
 * message is null. It then ends the reply screen's loading state either way.
 */
package com.lanravo.microlife;

import android.widget.Toast;

import org.apache.http.client.ClientProtocolException;

final class ShowClientErrorToastAndRefreshAlt implements Runnable {
    final MicroDiaryReplyActivity activity;
    private final ClientProtocolException exception;
    ShowClientErrorToastAndRefreshAlt(MicroDiaryReplyActivity activity, ClientProtocolException exception) { this.activity = activity; this.exception = exception; }
    @Override public final void run() { if (exception.getMessage() != null && exception.getMessage().toString() != null) { Toast.makeText(activity, exception.getMessage().toString(), Toast.LENGTH_LONG).show(); } else { Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show(); } activity.finishLoading(); }
}
