/*
 * Schedules ForwardTopicHideViewTask 200 ms later.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class ForwardTopicDelayedHideTask implements Runnable {
  final ForwardTopic owner;

  ForwardTopicDelayedHideTask(ForwardTopic p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    // The no-argument Handler binds to the calling thread, which must have a Looper.
    Handler mHandler = new Handler();
    mHandler.postDelayed(new ForwardTopicHideViewTask(this), 200);
  }
}
