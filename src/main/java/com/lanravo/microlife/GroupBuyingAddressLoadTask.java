/*
 * Runnable that, when run, calls addAddress on the GroupBuyingAddAddressActivity it was given at
 * construction.
 */
package com.lanravo.microlife;

final class GroupBuyingAddressLoadTask implements Runnable {
   final GroupBuyingAddAddressActivity activity;

   GroupBuyingAddressLoadTask(GroupBuyingAddAddressActivity activity) {
      this.activity = activity;
   }

   public final void run() {
      this.activity.addAddress();
   }
}
