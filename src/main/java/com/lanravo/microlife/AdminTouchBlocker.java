/*
 * Touch listener that returns true for every event, so it consumes all touches on whatever view it
 * is attached to.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class AdminTouchBlocker
  implements View.OnTouchListener
{
  final GroupChatAdmin admin;
  AdminTouchBlocker(GroupChatAdmin paramGroupChatAdmin)
  {
    this.admin = paramGroupChatAdmin;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    return true;
  }
}
