/*
 * Runnable that shows a fixed message on the activity as a long toast. The literal 1 is
 * Toast.LENGTH_LONG, unlike the two short toasts.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MicroDiaryActivityTimelineNotLoggedInToast implements Runnable
{
   final MicroDiaryActivity activity;

   MicroDiaryActivityTimelineNotLoggedInToast(MicroDiaryActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void run()
   {
      Toast.makeText(this.activity, "没有登录或登录超时", 1).show();
   }
}
