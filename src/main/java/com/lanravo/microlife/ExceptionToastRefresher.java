/*
 * Runnable for the details activity that shows an exception's message as a long toast, or a fixed
 * "request failed" text when the message is null, then calls refreshView.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ExceptionToastRefresher
implements Runnable
{
    private final Exception error;
    final MicroDiaryDetailsActivity activity;

    ExceptionToastRefresher(MicroDiaryDetailsActivity paramMicroDiaryDetailsActivity, Exception paramException)
    {
        this.activity = paramMicroDiaryDetailsActivity;
        this.error = paramException;
    }

    public final void run()
    {
        // The exception itself must not be null; only its message is checked.
        if ((this.error.getMessage() != null) && (this.error.getMessage().toString() != null))
            Toast.makeText(this.activity, this.error.getMessage().toString(), 1).show();
        else
            Toast.makeText(this.activity, "请求失败", 1).show();
        // The refresh runs after either toast branch.
        this.activity.refreshView();
    }
}
