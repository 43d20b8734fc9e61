/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches
 * and its own touch handling does not run.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class PhotoConsumeTouchListener
  implements View.OnTouchListener
{
  final Photo photo;

  PhotoConsumeTouchListener(Photo photo)
  {
    this.photo = photo;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event)
  {
    return true;
  }
}
