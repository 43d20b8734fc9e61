/*
 * Shows a failed request as a long toast and leaves the loading layout alone. The exception must
 * be non-null, because run() calls getMessage() on it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// 内部类：请求失败Toast
final class DaRenTuiJianRequestErrorToast implements Runnable {
    final Da_ren_tui_jian owner;
    private final Exception exception;

    DaRenTuiJianRequestErrorToast(Da_ren_tui_jian activity, Exception exception) {
        this.owner = activity;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // 请求报错
        if(exception.getMessage() != null && exception.getMessage().toString() != null) {
            // For example, an exception built with the message "timed out" shows exactly that
            // text, while new Exception() has a null message and takes the fallback branch below.
            Toast.makeText(owner, exception.getMessage().toString(), Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(owner, "\u8bf7\u6c42\u5931\u8d25", Toast.LENGTH_LONG).show();
        }
    }
}
