package com.lanravo.microlife;

import android.view.View;

/**
 * Shows the loading layout. It is the counterpart of HideViewTask3.
 */
final class DiaryShowViewTask implements Runnable
{
   final MicroDiaryActivity activity;

   DiaryShowViewTask(MicroDiaryActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void run()
   {
      this.activity.loadingLayout.setVisibility(View.VISIBLE);
   }
}
