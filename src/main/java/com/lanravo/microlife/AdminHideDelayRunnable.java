/*
 * Schedules AdminHideRunnable to run 200 ms later, on a new Handler bound to the thread running
 * this task; that thread needs a Looper.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class AdminHideDelayRunnable
  implements Runnable
{
  final GroupChatAdmin admin;
  AdminHideDelayRunnable(GroupChatAdmin paramGroupChatAdmin)
  {
    this.admin = paramGroupChatAdmin;
  }

  public final void run()
  {
    new Handler().postDelayed(new AdminHideRunnable(this), 200L);
  }
}
