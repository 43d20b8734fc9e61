package com.lanravo.microlife;

/**
 * Hides the nearby screen's loading layout.
 */
final class NearHideViewTask implements Runnable {
   final NearDelayedHideScheduler scheduler;

   NearHideViewTask(NearDelayedHideScheduler scheduler) {
      this.scheduler = scheduler;
   }

   @Override
   public final void run() {
      this.scheduler.chat.loadingLayout.setVisibility(8);
   }
}
