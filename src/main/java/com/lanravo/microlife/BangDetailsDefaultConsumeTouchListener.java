/*
 * Consumes every touch it receives, because onTouch returns true, so touches stop at the view it
 * is set on and go no further.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class BangDetailsDefaultConsumeTouchListener
  implements View.OnTouchListener
{
  final Bang_details_default activity;

  BangDetailsDefaultConsumeTouchListener(Bang_details_default bang_details_default)
  {
    this.activity = bang_details_default;
  }

  public final boolean onTouch(View v, MotionEvent m)
  {
    return true;
  }
}
