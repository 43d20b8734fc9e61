/*
 * Touch listener that returns true for every event, so the view it is attached to consumes all
 * touches and passes none on.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class GroupBuyingTouchBlocker implements View.OnTouchListener {
   final GroupBuyingAddAddressActivity activity;

   GroupBuyingTouchBlocker(GroupBuyingAddAddressActivity activity) {
      this.activity = activity;
   }

   public final boolean onTouch(View view, MotionEvent event) {
      return true;
   }
}
