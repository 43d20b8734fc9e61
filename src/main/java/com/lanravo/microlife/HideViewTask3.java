package com.lanravo.microlife;

import android.view.View;

/**
 * Second stage of DelayedHideTask3. It hides the activity's loading layout.
 */
final class HideViewTask3 implements Runnable
{
   final DelayedHideTask3 task;

   HideViewTask3(DelayedHideTask3 task)
   {
      this.task = task;
   }

   @Override
   public final void run()
   {
      this.task.activity.loadingLayout.setVisibility(View.GONE);
   }
}
