/*
 * Touch listener that returns true for every event, consuming all touches on the view it is
 * attached to on the GroupChatByTag screen.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class ByTagTouchBlocker
  implements View.OnTouchListener
{
  final GroupChatByTag activity;
  ByTagTouchBlocker(GroupChatByTag paramGroupChatByTag)
  {
    this.activity = paramGroupChatByTag;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    return true;
  }
}
