/*
 * Shows a short network-unavailable toast over Unblock_user, then calls Unblock_user.access$1100.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkErrorUnblockTask
  implements Runnable
{
  final Unblock_user activity;

  NetworkErrorUnblockTask(Unblock_user paramUnblock_user)
  {
    this.activity = paramUnblock_user;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.activity, "网络不可用", 0).show();
    Unblock_user.access$1100(this.activity);
  }
}
