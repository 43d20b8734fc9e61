/*
 * Shows an exception's message as a long toast (duration 1) on the activity; when the message is
 * null, it falls back to "请求失败" (request failed).
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ExceptionToastAltRunnable
  implements Runnable
{
  final SendSecretSmsNew activity;
  private final Exception error;

  ExceptionToastAltRunnable(SendSecretSmsNew sssn, Exception e)
  {
    this.activity = sssn;
    this.error = e;
  }

  public final void run()
  {
    // A null message would make makeText show nothing useful, hence the fixed fallback text.
    if ((error.getMessage() != null) && (error.getMessage().toString() != null))
    {
      Toast.makeText(this.activity, error.getMessage().toString(), 1).show();
      return;
    }
    Toast.makeText(this.activity, "请求失败", 1).show();
  }
}
