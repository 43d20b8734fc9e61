/*
 * Runnable that shows the text given at construction as a long toast, then dismisses the
 * activity's progress indicator; the text is passed to Toast unchanged.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SendSecretSmsNewToastMessageTask implements Runnable {
    final SendSecretSmsNew activity;
    private final String message;

    SendSecretSmsNewToastMessageTask(SendSecretSmsNew paramGroupChat, String paramString)
    {
        this.activity = paramGroupChat;
        this.message = paramString;
    }

    @Override
    public final void run()
    {
        Toast.makeText(this.activity, this.message, 1).show();
        this.activity.dismissProgress();
    }
}
