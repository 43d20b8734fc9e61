/*
 * Schedules ByTagHideRunnable 200 ms later, on a new Handler bound to the current thread, which
 * must have a Looper.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class ByTagHideDelayRunnable
  implements Runnable
{
  final GroupChatByTag activity;
  ByTagHideDelayRunnable(GroupChatByTag paramGroupChatByTag)
  {
    this.activity = paramGroupChatByTag;
  }

  public final void run()
  {
    new Handler().postDelayed(new ByTagHideRunnable(this), 200L);
  }
}
