/*
 * Consumes every touch on the view it is attached to by always returning true, so the touch goes
 * no further.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeUnblockTouchListener
  implements View.OnTouchListener
{
  final Unblock_user activity;

  ConsumeUnblockTouchListener(Unblock_user paramUnblock_user)
  {
    this.activity = paramUnblock_user;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    return true;
  }
}
