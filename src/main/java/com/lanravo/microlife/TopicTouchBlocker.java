/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class TopicTouchBlocker implements View.OnTouchListener {
   final GeRenZiLiao_topic_list activity;

   TopicTouchBlocker(GeRenZiLiao_topic_list activity) {
      this.activity = activity;
   }

   public final boolean onTouch(View v, MotionEvent event) {
      return true;
   }
}
