/*
 * Touch listener that consumes every event by returning true, so touches on its view go no
 * further.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class ForgetPasswordTouchBlocker implements View.OnTouchListener {
  final ForgetPassword owner;

  ForgetPasswordTouchBlocker(ForgetPassword p0) {
    owner = p0;
  }

  @Override
  public final boolean onTouch(View pV, MotionEvent pEvent) {
    return true;
  }
}
