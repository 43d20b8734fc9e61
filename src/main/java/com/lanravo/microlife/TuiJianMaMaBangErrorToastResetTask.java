/*
 * Reports a failed TuiJianMaMaBang request in a long toast, then calls finishLoading on the
 * activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TuiJianMaMaBangErrorToastResetTask
  implements Runnable
{
  final TuiJianMaMaBang activity;
  private final Exception error;

  TuiJianMaMaBangErrorToastResetTask(TuiJianMaMaBang paramTuiJianMaMaBang, Exception paramException)
  {
    this.activity = paramTuiJianMaMaBang;
    this.error = paramException;
  }

  @Override
  public final void run()
  {
    // A missing message falls back to the fixed request-failed text. finishLoading runs after
    // either toast.
    if ((this.error.getMessage() == null) || (this.error.getMessage().toString() == null))
    {
      Toast.makeText(this.activity, "请求失败", 1).show();
      this.activity.finishLoading();
      return;
    }
    Toast.makeText(this.activity, this.error.getMessage().toString(), 1).show();
    this.activity.finishLoading();
  }
}
