/*
 * Shows "网络繁忙,请稍后再试!" (network busy, try again later) as a short toast, then calls
 * dismissProgress() so the waiting state ends with it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SendSecretSmsNewNetworkBusyFinishRunnable
  implements Runnable
{
  final SendSecretSmsNew activity;

  SendSecretSmsNewNetworkBusyFinishRunnable(SendSecretSmsNew sssn)
  {
    this.activity = sssn;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "网络繁忙,请稍后再试!", 0).show();
    this.activity.dismissProgress();
  }
}
