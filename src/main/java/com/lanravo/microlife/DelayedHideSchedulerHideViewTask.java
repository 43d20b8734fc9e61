package com.lanravo.microlife;

/**
 * Hides the activity's loading layout; 8 is View.GONE.
 */
final class DelayedHideSchedulerHideViewTask implements Runnable {
   final DelayedHideScheduler scheduler;

   DelayedHideSchedulerHideViewTask(DelayedHideScheduler scheduler) {
      this.scheduler = scheduler;
   }

   @Override
   public final void run() {
      this.scheduler.chat.loadingLayout.setVisibility(8);
   }
}
