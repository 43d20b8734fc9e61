/*
 * Runnable that reports a failed request as a long toast (duration 1) and then always calls the
 * activity's finishLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuangZhuHaoYouRequestErrorToast implements Runnable {
    final Guang_zhu_hao_you activity;
    private final Exception error;

    GuangZhuHaoYouRequestErrorToast( Guang_zhu_hao_you owner,  Exception ex) {
        activity = owner;
        error = ex;
    }

    public void run() {
        // When the exception carries no message, a fixed built-in text is shown instead; otherwise
        // the exception's own message is shown.
        if ((error.getMessage() == null) || (error.getMessage().toString() == null)) {
             Toast toast = Toast.makeText( activity, "\u8BF7\u6C42\u5931\u8D25", 1);
            toast.show();
        } else {
             Toast toast = Toast.makeText( activity, error.getMessage().toString(), 1);
            toast.show();
        }
        activity.finishLoading();
    }
}
