/*
 * Shows the fixed request-failed toast through the activity's context, and only for an exception
 * without a message.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NullMessageErrorToastTask implements Runnable
{
  final TuiJianMaMaBang activity;
  private final Exception error;

  NullMessageErrorToastTask(TuiJianMaMaBang paramTuiJianMaMaBang, Exception paramException)
  {
    this.activity = paramTuiJianMaMaBang;
    this.error = paramException;
  }

  @Override
  public final void run()
  {
    // An exception that carries a message returns here and shows nothing.
    if ((this.error.getMessage() != null) && (this.error.getMessage().toString() != null))
      return;
    Toast.makeText(this.activity.context, "请求失败", 1).show();
  }
}
