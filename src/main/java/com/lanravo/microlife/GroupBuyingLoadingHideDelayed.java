/*
 * Runnable posted with a delay by GroupBuyingLoadingHideTask; it hides the activity's loading
 * layout by setting it to View.GONE (8).
 */
package com.lanravo.microlife;

final class GroupBuyingLoadingHideDelayed implements Runnable {
   final GroupBuyingLoadingHideTask task;

   GroupBuyingLoadingHideDelayed(GroupBuyingLoadingHideTask task) {
      this.task = task;
   }

   public final void run() {
      this.task.activity.loadingLayout.setVisibility(8);
   }
}
