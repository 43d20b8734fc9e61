/*
 * Runnable that, when run, creates a Handler on the calling thread's looper and schedules
 * HideViewTask3 200 ms later to hide the activity's loading layout.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class MicroDiaryActivityDelayedHideTask implements Runnable
{
   final MicroDiaryActivity activity;

   MicroDiaryActivityDelayedHideTask(MicroDiaryActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void run()
   {
      (new Handler()).postDelayed(new HideViewTask3(this), 200L);
   }
}
