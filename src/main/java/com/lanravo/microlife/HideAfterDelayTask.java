/*
 * Schedules HideAfterDelayTaskHideViewTask to run 500 ms later. new Handler() binds to the calling
 * thread's looper, so run needs a looper thread.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class HideAfterDelayTask
  implements Runnable
{
  final TuiJianMaMaBang activity;

  HideAfterDelayTask(TuiJianMaMaBang paramTuiJianMaMaBang)
  {
    this.activity = paramTuiJianMaMaBang;
  }

  @Override
  public final void run()
  {
    new Handler().postDelayed(new HideAfterDelayTaskHideViewTask(this), 500L);
  }
}
