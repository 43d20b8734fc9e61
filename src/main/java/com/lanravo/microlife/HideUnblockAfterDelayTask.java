/*
 * Schedules HideUnblockViewTask to run 200 ms later. new Handler() binds to the calling thread's
 * looper, so run needs a looper thread.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class HideUnblockAfterDelayTask
  implements Runnable
{
  final Unblock_user activity;

  HideUnblockAfterDelayTask(Unblock_user paramUnblock_user)
  {
    this.activity = paramUnblock_user;
  }

  @Override
  public final void run()
  {
    new Handler().postDelayed(new HideUnblockViewTask(this), 200L);
  }
}
