/*
 * Runnable that shows a fixed message on the activity as a short toast. The duration literal 0 is
 * Toast.LENGTH_SHORT.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MicroDiaryActivityTimelineBusyNetworkToast implements Runnable
{
   final MicroDiaryActivity activity;

   MicroDiaryActivityTimelineBusyNetworkToast(MicroDiaryActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void run()
   {
      Toast.makeText(this.activity, "网络繁忙,请稍后再试!", 0).show();
   }
}
