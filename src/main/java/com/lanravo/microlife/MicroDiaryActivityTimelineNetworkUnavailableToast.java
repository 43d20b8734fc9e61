/*
 * Runnable that shows a different fixed message on the activity as a short toast. The literal 0 is
 * Toast.LENGTH_SHORT.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MicroDiaryActivityTimelineNetworkUnavailableToast implements Runnable
{
   final MicroDiaryActivity activity;

   MicroDiaryActivityTimelineNetworkUnavailableToast(MicroDiaryActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void run()
   {
      Toast.makeText(this.activity, "网络不可用", 0).show();
   }
}
