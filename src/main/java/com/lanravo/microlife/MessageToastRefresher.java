/*
 * Runnable that shows a given message to the details activity as a long toast and then calls
 * refreshView, so the message and the redraw run together on one thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MessageToastRefresher implements Runnable
{
    private final String message;
    final MicroDiaryDetailsActivity activity;

    MessageToastRefresher(MicroDiaryDetailsActivity paramMicroDiaryDetailsActivity, String paramString)
    {
        this.activity = paramMicroDiaryDetailsActivity;
        this.message = paramString;
    }

    public final void run()
    {
        Toast.makeText(this.activity, this.message, 1).show();
        this.activity.refreshView();
    }
}
