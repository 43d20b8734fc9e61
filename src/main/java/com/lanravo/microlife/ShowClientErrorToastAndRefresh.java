/*
 * Reports a client protocol failure on the reply screen with a long toast of the exception's
 * message. When there is no message, it shows a generic request-failed text. Loading always ends
 * afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

import org.apache.http.client.ClientProtocolException;

/**
 * 显示ClientProtocolException错误Toast并结束加载
 */
final class ShowClientErrorToastAndRefresh implements Runnable {
    final MicroDiaryReplyActivity activity;
    private final ClientProtocolException exception;
    ShowClientErrorToastAndRefresh(MicroDiaryReplyActivity activity, ClientProtocolException exception) { this.activity = activity; this.exception = exception; }
    /**
     * exception is dereferenced without a check, so it must be non-null.
     */
    @Override public final void run() { if (exception.getMessage() != null && exception.getMessage().toString() != null) { Toast.makeText(activity, exception.getMessage().toString(), Toast.LENGTH_LONG).show(); } else { Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show(); } activity.finishLoading(); }
}
