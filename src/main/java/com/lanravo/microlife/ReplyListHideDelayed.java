/*
 * Runnable posted by ReplyListDelayHideTask that sets the activity's loading layout to View.GONE.
 */
package com.lanravo.microlife;

final class ReplyListHideDelayed implements Runnable {
   final ReplyListDelayHideTask task;

   ReplyListHideDelayed(ReplyListDelayHideTask task) {
      this.task = task;
   }

   public final void run() {
      this.task.activity.loadingLayout.setVisibility(8);
   }
}
