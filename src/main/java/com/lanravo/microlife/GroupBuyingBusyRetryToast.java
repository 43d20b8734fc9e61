/*
 * Runnable that shows a short "network busy, try again later" toast on its
 * GroupBuyingAddAddressActivity and then calls that activity's showResult.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupBuyingBusyRetryToast implements Runnable {
   final GroupBuyingAddAddressActivity activity;

   GroupBuyingBusyRetryToast(GroupBuyingAddAddressActivity activity) {
      this.activity = activity;
   }

   public final void run() {
      Toast.makeText(this.activity, "网络繁忙,请稍后再试!", 0).show();
      // showResult is called whether or not the toast appears, so the screen leaves its pending
      // state either way.
      this.activity.showResult();
   }
}
