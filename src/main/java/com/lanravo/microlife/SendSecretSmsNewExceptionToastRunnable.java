/*
 * Shows an exception's message as a long toast (duration 1) on the activity; when the message is
 * null, a fixed fallback message is shown instead.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SendSecretSmsNewExceptionToastRunnable
  implements Runnable
{
  final SendSecretSmsNew activity;
  private final Exception error;

  SendSecretSmsNewExceptionToastRunnable(SendSecretSmsNew sssn, Exception e)
  {
    this.activity = sssn;
    this.error = e;
  }

  public final void run()
  {
    // The fallback keeps the toast from being built from a null message.
    if ((error.getMessage() != null) && (error.getMessage().toString() != null))
    {
      Toast.makeText(this.activity, error.getMessage().toString(), 1).show();
      return;
    }
    Toast.makeText(this.activity, "\u8bf7\u6c42\u5931\u8d25", 1).show();
  }
}
