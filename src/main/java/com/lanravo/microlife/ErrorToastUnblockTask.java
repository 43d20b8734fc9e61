/*
 * Reports a failed Unblock_user request in a long toast, then calls Unblock_user.access$1100 on
 * the activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ErrorToastUnblockTask
  implements Runnable
{
  final Unblock_user activity;
  private final Exception error;

  ErrorToastUnblockTask(Unblock_user paramUnblock_user, Exception paramException)
  {
    this.activity = paramUnblock_user;
    this.error = paramException;
  }

  @Override
  public final void run()
  {
    // A missing message falls back to the fixed request-failed text. access$1100 runs after either
    // toast.
    if ((this.error.getMessage() == null) || (this.error.getMessage().toString() == null))
    {
      Toast.makeText(this.activity, "请求失败", 1).show();
      Unblock_user.access$1100(this.activity);
      return;
    }
    Toast.makeText(this.activity, this.error.getMessage().toString(), 1).show();
    Unblock_user.access$1100(this.activity);
  }
}
