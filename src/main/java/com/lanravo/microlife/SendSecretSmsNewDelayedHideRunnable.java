/*
 * Run on a thread that has a Looper; creates a Handler there and posts a task that hides the
 * progress view 500 ms later.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class SendSecretSmsNewDelayedHideRunnable
  implements Runnable
{
  final SendSecretSmsNew activity;

  SendSecretSmsNewDelayedHideRunnable(SendSecretSmsNew sssn)
  {
    this.activity = sssn;
  }

  public final void run()
  {
    // A Handler created with no Looper argument binds to the current thread's Looper and throws if
    // that thread has none.
    Handler handler = new Handler();
    Runnable hideTask = new SendSecretSmsNewHideProgressRunnable(this);
    long delay = 500L;
    handler.postDelayed(hideTask, delay);
  }
}
