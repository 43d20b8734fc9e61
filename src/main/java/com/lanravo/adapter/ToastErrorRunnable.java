/*
 * Runnable that shows a long toast with a fixed failure text using the BangListAdapter's context,
 * only when the exception's message is null; otherwise it does nothing.
 */
package com.lanravo.adapter;

import android.widget.Toast;

final class ToastErrorRunnable implements Runnable {
    private final Exception error;


    final BangListAdapter handler;

    ToastErrorRunnable(BangListAdapter handler, Exception error) {
        this.handler = handler;
        this.error = error;
    }

    @Override
    public final void run() {
        if (error.getMessage() == null || error.getMessage().toString() == null) {
            Toast.makeText(handler.context, "请求失败", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
