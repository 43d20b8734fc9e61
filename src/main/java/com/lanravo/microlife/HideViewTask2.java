package com.lanravo.microlife;

/**
 * Hides the activity's loading layout; 8 is View.GONE.
 */
final class HideViewTask2 implements Runnable {
   final DelayedHideScheduler scheduler;

   HideViewTask2(DelayedHideScheduler scheduler) {
      this.scheduler = scheduler;
   }

   @Override
   public final void run() {
      this.scheduler.chat.loadingLayout.setVisibility(8);
   }
}
