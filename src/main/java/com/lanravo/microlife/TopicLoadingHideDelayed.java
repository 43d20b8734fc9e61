/*
 * Runnable posted by TopicLoadingHideTask that sets the topic list's loading layout to View.GONE.
 */
package com.lanravo.microlife;

final class TopicLoadingHideDelayed implements Runnable {
   final TopicLoadingHideTask task;

   TopicLoadingHideDelayed(TopicLoadingHideTask task) {
      this.task = task;
   }

   public final void run() {
      this.task.activity.loadingLayout.setVisibility(8);
   }
}
