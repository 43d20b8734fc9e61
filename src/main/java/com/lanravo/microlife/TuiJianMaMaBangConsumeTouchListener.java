/*
 * Consumes every touch on the view it is attached to by always returning true, so the touch goes
 * no further.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class TuiJianMaMaBangConsumeTouchListener
  implements View.OnTouchListener
{
  final TuiJianMaMaBang activity;

  TuiJianMaMaBangConsumeTouchListener(TuiJianMaMaBang paramTuiJianMaMaBang)
  {
    this.activity = paramTuiJianMaMaBang;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    return true;
  }
}
