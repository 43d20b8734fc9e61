/*
 * Runnable that reports a failed request on Bang_details_default as a long toast, then hides that
 * activity's loading indicator whichever text was shown.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangDetailsErrorTask implements Runnable {
    final Bang_details_default activity;
    private final Exception exception;

    BangDetailsErrorTask(Bang_details_default paramBang_details_default, Exception paramException)
    {
        this.activity = paramBang_details_default;
        this.exception = paramException;
    }

    @Override
    public final void run() {
        // When the exception carries no message the fixed failure text is shown; otherwise the
        // exception's own message is used.
        if ((this.exception.getMessage() == null) || (this.exception.getMessage().toString() == null))
            Toast.makeText(this.activity, "请求失败", 1).show();
        else
            Toast.makeText(this.activity, this.exception.getMessage().toString(), 1).show();
        Bang_details_default.hideLoading(this.activity);
    }
}
