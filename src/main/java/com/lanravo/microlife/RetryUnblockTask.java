/*
 * Calls unblockUser on the activity, then Unblock_user.access$1100, in that order on the same
 * thread.
 */
package com.lanravo.microlife;

final class RetryUnblockTask
  implements Runnable
{
  final Unblock_user activity;

  RetryUnblockTask(Unblock_user paramUnblock_user)
  {
    this.activity = paramUnblock_user;
  }

  @Override
  public final void run()
  {
    this.activity.unblockUser();
    Unblock_user.access$1100(this.activity);
  }
}
