/*
 * Touch listener that returns true for every event, consuming all touches on the view it is
 * attached to on the GroupChatBangHot screen.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class BangHotTouchBlocker
  implements View.OnTouchListener
{
  final GroupChatBangHot activity;
  BangHotTouchBlocker(GroupChatBangHot paramGroupChatBangHot)
  {
    this.activity = paramGroupChatBangHot;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    return true;
  }
}
