/*
 * Restarts the timeline from its first page. It clears the accumulated pendingItems and sets
 * timelineRefreshing so that MicroDiaryHandler builds a new TimelineAdapter. It then asks the
 * activity to refetch and dismisses loading.
 */
package com.lanravo.microlife;

final class MicroDiaryActivityReloadTask implements Runnable
{
   final MicroDiaryActivity activity;

   MicroDiaryActivityReloadTask(MicroDiaryActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void run()
   {
      if(this.activity.pendingItems != null)
         this.activity.pendingItems.clear();
      this.activity.timelineRefreshing = true;
      this.activity.timelinePage = 1;
      this.activity.refreshTimelineData();
      this.activity.dismissLoading();
   }
}
