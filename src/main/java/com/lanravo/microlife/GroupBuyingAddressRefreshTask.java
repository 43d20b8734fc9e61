/*
 * Runnable that, when run, calls updateAddress on the GroupBuyingAddAddressActivity passed to its
 * constructor; it holds no other state.
 */
package com.lanravo.microlife;

final class GroupBuyingAddressRefreshTask implements Runnable {
   final GroupBuyingAddAddressActivity activity;

   GroupBuyingAddressRefreshTask(GroupBuyingAddAddressActivity activity) {
      this.activity = activity;
   }

   public final void run() {
      this.activity.updateAddress();
   }
}
