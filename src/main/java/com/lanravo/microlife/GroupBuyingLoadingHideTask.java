/*
 * Runnable that posts GroupBuyingLoadingHideDelayed to hide the loading layout 500 ms later, using
 * a Handler bound to the Looper of the thread that runs it.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class GroupBuyingLoadingHideTask implements Runnable {
   final GroupBuyingAddAddressActivity activity;

   GroupBuyingLoadingHideTask(GroupBuyingAddAddressActivity activity) {
      this.activity = activity;
   }

   public final void run() {
      (new Handler()).postDelayed(new GroupBuyingLoadingHideDelayed(this), 500L);
   }
}
