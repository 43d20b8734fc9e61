/*
 * Posts HideFooterDelayedTaskHideViewTask after 200 ms on a Handler for the current thread, which
 * must have a Looper.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class HideFooterDelayedTask implements Runnable {
  final FenXiang_XuanZeBang owner;

  HideFooterDelayedTask(FenXiang_XuanZeBang p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    Handler mHandler = new Handler();
    mHandler.postDelayed(new HideFooterDelayedTaskHideViewTask(this), 200);
  }
}
