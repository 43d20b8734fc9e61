package com.lanravo.microlife;

import android.view.View;

/**
 * Second stage of MicroDiaryActivityDelayedHideTask. It hides the activity's loading layout.
 */
final class HideViewTask3 implements Runnable
{
   final MicroDiaryActivityDelayedHideTask task;

   HideViewTask3(MicroDiaryActivityDelayedHideTask task)
   {
      this.task = task;
   }

   @Override
   public final void run()
   {
      this.task.activity.loadingLayout.setVisibility(View.GONE);
   }
}
