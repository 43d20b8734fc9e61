/*
 * Shows a long request-timeout toast over Unblock_user, then calls Unblock_user.access$1100.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TimeoutToastUnblockTask
  implements Runnable
{
  final Unblock_user activity;

  TimeoutToastUnblockTask(Unblock_user paramUnblock_user)
  {
    this.activity = paramUnblock_user;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.activity, "请求超时", 1).show();
    Unblock_user.access$1100(this.activity);
  }
}
