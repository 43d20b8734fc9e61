/*
 * Runnable that shows the stored exception's message as a long toast, or a fixed request-failed
 * text when the exception has no message.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MicroDiaryActivityErrorMessageToast implements Runnable {
    final MicroDiaryActivity activity;
    private final Exception exception;

    MicroDiaryActivityErrorMessageToast(final MicroDiaryActivity self, final Exception ex) {
        this.activity = self;
        this.exception = ex;
    }

    @Override
    public void run() {
        // A null message takes the fixed-text branch instead of passing null to makeText.
        if (this.exception.getMessage() != null && this.exception.getMessage().toString() != null) {
            Toast.makeText(this.activity, this.exception.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity, "请求失败", Toast.LENGTH_LONG).show();
        }
    }
}
