/*
 * Shows "网络不可用" (network unavailable) as a short toast, then calls dismissProgress() so the
 * waiting state ends along with it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkUnavailableThirdRunnable
  implements Runnable
{
  final SendSecretSmsNew activity;

  NetworkUnavailableThirdRunnable(SendSecretSmsNew sssn)
  {
    this.activity = sssn;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "网络不可用", 0).show();
    this.activity.dismissProgress();
  }
}
