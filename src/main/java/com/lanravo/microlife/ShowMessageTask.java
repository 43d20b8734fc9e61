/*
 * Runnable that holds a message chosen by its creator and shows it on the activity as a long
 * toast; 1 is Toast.LENGTH_LONG.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowMessageTask implements Runnable
{
   final MicroDiaryActivity activity;
   private final String message;

   ShowMessageTask(MicroDiaryActivity activity, String message)
   {
      this.activity = activity;
      this.message = message;
   }

   @Override
   public final void run()
   {
      Toast.makeText(this.activity, this.message, 1).show();
   }
}
