/*
 * Reports a failed request as a long toast and then calls postUiTask. The toast uses the
 * exception's message when getMessage() is non-null, and fixed fallback text otherwise. It
 * requires a non-null exception. It behaves the same as RequestErrorAndHideAlt, while
 * DaRenTuiJianRequestErrorToast shows the same text but skips postUiTask.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// 请求有误
final class RequestErrorAndHide implements Runnable {
    final Da_ren_tui_jian owner;
    private final Exception exception;

    RequestErrorAndHide(Da_ren_tui_jian activity, Exception exception) {
        this.owner = activity;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // 请求报错
        if(exception.getMessage() != null && exception.getMessage().toString() != null) {
            Toast.makeText(owner, exception.getMessage().toString(), Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(owner, "\u8bf7\u6c42\u5931\u8d25", Toast.LENGTH_LONG).show();
        }
        // UI线程执行，关闭进度条动画
        Da_ren_tui_jian.postUiTask(owner);
    }
}
