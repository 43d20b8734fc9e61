/*
 * Schedules BangHotHideRunnable 200 ms later, on a new Handler bound to the current thread; that
 * thread must have a Looper.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class BangHotHideDelayRunnable
  implements Runnable
{
  final GroupChatBangHot activity;
  BangHotHideDelayRunnable(GroupChatBangHot paramGroupChatBangHot)
  {
    this.activity = paramGroupChatBangHot;
  }

  public final void run()
  {
    new Handler().postDelayed(new BangHotHideRunnable(this), 200L);
  }
}
