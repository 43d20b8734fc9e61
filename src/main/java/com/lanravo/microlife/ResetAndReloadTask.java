/*
 * Restarts the calendar from its first page. It clears the accumulated batches, the loaded day
 * strings and calendarDays, skipping any that are null. It then sets calendarRefreshing and
 * calendarPage 1, refetches through the activity and dismisses loading.
 */
package com.lanravo.microlife;

final class ResetAndReloadTask implements Runnable
{
   final MicroDiaryActivity activity;

   ResetAndReloadTask(MicroDiaryActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void run()
   {
      if(this.activity.calendarRawItems != null)
         this.activity.calendarRawItems.clear();
      if(this.activity.loadedDays != null)
         this.activity.loadedDays.clear();
      if(this.activity.calendarDays != null)
         this.activity.calendarDays.clear();
      this.activity.calendarRefreshing = true;
      this.activity.calendarPage = 1;
      this.activity.refreshCalendarData();
      this.activity.dismissLoading();
   }
}
