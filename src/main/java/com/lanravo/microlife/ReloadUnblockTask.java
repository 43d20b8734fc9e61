/*
 * Only calls Unblock_user.access$1100, the step the unblock toast tasks run after their toast.
 */
package com.lanravo.microlife;

final class ReloadUnblockTask
  implements Runnable
{
  final Unblock_user activity;

  ReloadUnblockTask(Unblock_user paramUnblock_user)
  {
    this.activity = paramUnblock_user;
  }

  @Override
  public final void run()
  {
    Unblock_user.access$1100(this.activity);
  }
}
